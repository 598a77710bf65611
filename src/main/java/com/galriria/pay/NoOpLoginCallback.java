/*
 * Accepts the login success string and does nothing with it, so login alone triggers no action.
 */
package com.galriria.pay;

import com.galriria.pay.login.UpayLoginCallback;

final class NoOpLoginCallback implements UpayLoginCallback
{
	final AccLoginClickListener owner;

	NoOpLoginCallback(AccLoginClickListener owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onSuccess(String s)
	{}
}
