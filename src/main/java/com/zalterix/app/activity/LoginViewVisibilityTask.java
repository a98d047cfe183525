/*
 * Runnable that sets the verification layout to the given visibility when the layout exists and
 * differs from it. It then refreshes the login button state in every case.
 */
package com.zalterix.app.activity;

class LoginViewVisibilityTask implements Runnable
{
	final LoginActivity activity;
	private final int visibility;
	LoginViewVisibilityTask(LoginActivity attachTo, int visibility)
	{
		activity = attachTo;
		this.visibility = visibility;
	}

	public void run() {
		if (activity.verifyLayout != null && activity.verifyLayout.getVisibility() != visibility) {
			activity.verifyLayout.setVisibility(visibility);
		}
		activity.updateLoginButton();

	}

}
