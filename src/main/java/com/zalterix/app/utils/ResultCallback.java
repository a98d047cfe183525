package com.zalterix.app.utils;

import com.android.app.lib.http.RequestError;
import com.android.app.lib.http.RequestResult;

/**
 * Receives the end of a download, on the download's thread: the answer (its bytes), or the error
 * (its code as "[status]").
 */
public interface ResultCallback {

	void onSuccess(RequestResult result);

	void onFailure(RequestError result);
}
