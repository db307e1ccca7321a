/*
 * Configures an API request to /feature_instances whose results map to FeatureInstance; the public
 * fields carry organization and context values set by callers.
 */
package com.brareno.android.core.api.rx.config.v2;

import com.brareno.android.core.api.realm.models.v2.FeatureInstance;
import com.brareno.android.core.api.rx.config.EndPointConfig;

public class FeatureInstanceEndPoint extends EndPointConfig<FeatureInstance>
{
	private static final String PATH = "/feature_instances";

	public String organization_id;
	public String context_id;
	public String context_type;

	public FeatureInstanceEndPoint()
	{
		super(FeatureInstance.class);
		setSportsVersionV1();
	}

	@Override
	public String getPath()
	{
		return PATH;
	}
}
