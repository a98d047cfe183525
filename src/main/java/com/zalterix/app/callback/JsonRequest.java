/*
 * Base for server requests: post builds an HttpSetting for a named service and queues it on the
 * app's asynchronous pool. A RequestCallback created per call routes the reply into the subclass's
 * handleResponse, updates state and forwards to the optional listener.
 */
package com.zalterix.app.callback;

import com.android.app.lib.http.HttpSetting;
import com.android.app.lib.http.RequestListener;
import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.MApp;
import com.android.app.lib.login.NetworkUtils;

import org.json.JSONObject;

public abstract class JsonRequest {

	protected final String tag = this.getClass().getSimpleName();
	public RequestListener listener;
	/**
	 * Zero until a reply arrives; RequestCallback sets 1 on success and -1 on error, and only 1
	 * counts for isSuccess.
	 */
	public int state = 0;

	/**
	 * 设置监听器
	 */
	public JsonRequest setListener(RequestListener listener) {
		this.listener = listener;
		return this;
	}

	/**
	 * 设置状态
	 */
	public void setState(int state) {
		this.state = state;
	}

	/**
	 * 根据state判断是否成功返回数据
	 */
	public boolean isSuccess() {
		return state == 1;
	}

	/**
	 * 处理网络返回的数据
	 * 
	 * @param json
	 */
	public abstract void handleResponse(final JSONObjectProxy json);

	/**
	 * 发送网络请求
	 * 
	 * @param task_name
	 *            接口名
	 * @param params
	 *            发送的参数
	 */
	public void post(String task_name, JSONObject params) {
		// Shorthand for a POST; forceUpdate is passed as true.
		post(task_name, params, true, true);
	}

	public void post(String task_name, JSONObject params, boolean forceUpdate,
			boolean post) {
		HttpSetting call = new HttpSetting();
		call.setFunctionId(task_name);
		if (params != null)
			call.setJsonParams(params);

		// post 为 false 时使用 GET
		if (post) {
			call.setPost(true);
			call.setMethod(1);
		} else {
			call.setPost(false);
			call.setMethod(0);
		}
		call.setTimeout(15000);
		// Network availability is sampled once, when the request is built.
		if (NetworkUtils.isNetworkAvailable())
			call.setOnline(true);
		else 
			call.setOnline(false);

		call.setListener(new RequestCallback(this, task_name));
		MApp.getInstance().getHttpGroupaAsynPool().add(call);
	}
}
