/*
 * Runs app request classes through the HTTP pool against the test server. A school list request is
 * checked against the server's schools table after parsing. A request with a listener is checked
 * to reach onError both for an unknown call and once the server has stopped. Each test posts, then
 * waits on the request's own success flag or state.
 */
package com.zalterix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.app.lib.http.RequestError;
import com.android.app.lib.http.RequestListener;
import com.android.app.lib.http.RequestParams;
import com.android.app.lib.http.RequestResult;
import com.zalterix.app.callback.LoggingRequest;
import com.zalterix.app.callback.SchoolListRequest;
import com.zalterix.app.model.DormitoryGroup;

import org.json.JSONObject;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** A request class of the app through the real HTTP pool to the backend stand-in and back. */
public class HttpPoolTest extends AppTestBase {

	@Test
	public void schoolListComesBackParsed() throws Exception {
		SchoolListRequest request = new SchoolListRequest();
		request.post("getSchoolList", new JSONObject());
		// The reply is handled after post returns, so the checks only read schools once isSuccess
		// holds.
		waitFor(request::isSuccess);

		List<JSONObject> schools = server.store.table("schools");
		assertTrue(request.hasSchools());
		assertEquals(schools.size(), request.getSchools().size());
		// Parsed entries are compared with the first row of the table: name to name, and id to
		// groupId.
		DormitoryGroup first = (DormitoryGroup) request.getSchools().get(0);
		assertEquals(schools.get(0).optString("name"), first.name);
		assertEquals(schools.get(0).optInt("id"), first.groupId);
	}

	@Test
	public void unknownCallAndServerDownReachOnError() throws Exception {
		List<RequestError> errors = new ArrayList<>();
		LoggingRequest request = new LoggingRequest();
		request.setListener(new RequestListener() {
			public void onEnd(RequestResult result) {
			}

			public void onError(RequestError error) {
				errors.add(error);
			}

			public void onReady(RequestParams params) {
			}
		});
		request.post("noSuchCall", new JSONObject());
		// A failed request ends in state -1. For an unknown call the error code is the HTTP status
		// in brackets.
		waitFor(() -> request.state == -1);
		assertEquals("[404]", errors.get(0).getErrorCode());

		server.stop();
		// Putting the state back to 0 lets the same request post again, and lets the next wait
		// tell the second failure from the first.
		request.setState(0);
		request.post("getSchoolList", new JSONObject());
		waitFor(() -> request.state == -1);
		assertEquals(2, errors.size());
		// With the server stopped there is no HTTP status, so the second error carries -1.
		assertEquals("[-1]", errors.get(1).getErrorCode());
	}
}
