/*
 * Turns one GET to an external URL into an RxJava Single that emits the reply, parsed by Gson into
 * the given class. subscribe stores the emitter, builds the request with the two listeners and
 * queues it; the listeners then route the reply through parseSuccess or parseError. Both clear the
 * stored emitter after use, so at most one terminal event reaches a subscriber, and none reaches
 * one that is already disposed.
 */
package com.brareno.android.core.api.rx.observables

import com.android.volley.Request
import com.android.volley.Response
import com.google.gson.JsonSyntaxException
import com.brareno.android.core.api.Api
import com.brareno.android.core.api.baserequest.JsonStringRequest
import com.brareno.android.utils.logging.SNLog
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

class ExternalApiSingle<M : Any>(private val mUrl: String, private val mClazz: Class<M>) : SingleOnSubscribe<M> {

    /**
     * Holds only the latest subscriber; a second subscribe replaces it.
     */
    private var emitter: SingleEmitter<M>? = null
    private var request: JsonStringRequest? = null

    private val mSuccessListener = Response.Listener<String> {
        val model : M? = deserializeModel(it)
        // A null parse result, which includes a failed parse, is reported as a JSON syntax error
        // rather than a success.
        if (model == null) {
            parseError(JsonSyntaxException("unable to parse json"))
        } else {
            parseSuccess(model)
        }
    }

    private val mErrorListener = Response.ErrorListener {
        parseError(it)
        emitter = null
    }

    private fun parseError(e: Throwable) {
        emitter?.let {
            if(!it.isDisposed) {
                it.onError(e)
            }
            emitter = null
        }
    }

    private fun parseSuccess(model: M) {
        emitter?.let {
            if(!it.isDisposed) {
                it.onSuccess(model)
            }
            emitter = null
        }
    }

    private fun buildRequest(successListener: Response.Listener<String>, errorListener: Response.ErrorListener) {
        request = JsonStringRequest(GET, mUrl, successListener, errorListener)
    }

    /**
     * Malformed JSON yields null here instead of throwing.
     */
    private fun deserializeModel(jsonString: String) : M? {
        var model : M?
        try {
            // Avoid Parsing errors if JSON string is empty
            val string = if (jsonString.isEmpty()) "{}" else jsonString
            model = Api.getGson().fromJson(string, mClazz)
            SNLog.i(TAG, "Parsed JSON to model: " + mClazz.simpleName)
        } catch (ex: JsonSyntaxException) {
            model = null
        }
        return model
    }

    override fun subscribe(emitter: SingleEmitter<M>) {
        this.emitter = emitter
        buildRequest(mSuccessListener, mErrorListener)
        Api.getInstance().addRequestToQueue(request, false)
    }

    companion object {
        private const val GET = Request.Method.GET

        private val TAG = ExternalApiSingle::class.java.simpleName
    }

}
