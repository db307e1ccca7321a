/*
 * Describes an s3_signed_url request answered with S3SignedUrl that sends the file name as key.
 */
package com.brareno.android.core.api.rx.config.v2;

import com.brareno.android.core.api.realm.models.v2.S3SignedUrl;
import com.brareno.android.core.api.rx.config.EndPointConfig;

public class S3SignedUrlEndPoint extends EndPointConfig<S3SignedUrl> {

    private static final String PATH = "s3_signed_url";
    public String key;

    /**
     * Sets method code 1 after storing the file name. No version setter is called.
     */
    public S3SignedUrlEndPoint(String fileName) {
        super(S3SignedUrl.class);
        key = fileName;
        setMethod(1);
    }

    @Override
    public String getPath() {
        return PATH;
    }
}
