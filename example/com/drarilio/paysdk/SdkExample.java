package com.drarilio.paysdk;

import android.content.Context;

import com.drarilio.paysdk.model.LoginSession;
import com.drarilio.paysdk.model.PartnerCredential;
import com.drarilio.paysdk.network.request.AlipayRequest;
import com.drarilio.paysdk.network.request.BaseRequest;
import com.drarilio.paysdk.network.request.UserLoginRequest;
import com.drarilio.paysdk.network.result.OrderResult2;
import com.drarilio.paysdk.network.result.SessionResult;
import com.selvatia.game.leyo.ProjectRunner;
import com.selvatia.game.leyo.stub.SdkService;
import com.selvatia.game.leyo.stub.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/**
 * The drarilio SDK as a library, under Robolectric as the host:
 * mvn -q test -Dtest=SdkExample
 */
@RunWith(ProjectRunner.class)
public class SdkExample {

	@Test
	public void example() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		StandInServer server = SdkService.register(new StandInServer()).start();
		BaseRequest.serverUrl = server.url() + SdkService.PATH;
		System.out.println("SDK server (stand-in): " + BaseRequest.serverUrl);
		try {
			System.out.println("user_login player1 ...");
			SessionResult login = (SessionResult) new UserLoginRequest("player1", "secret1", null).execute(context);
			LoginSession session = login.getSession();
			System.out.println("  session: sid=" + session.getAccessToken() + " user_id=" + session.getUserId()
					+ " nickname=" + session.getNickname());

			System.out.println("pay_alipay 6 with that sid ...");
			OrderResult2 pay = (OrderResult2) new AlipayRequest(session.getAccessToken(), "6", "level-3").execute(context);
			PartnerCredential order = pay.getOrder();
			System.out.println("  order: order_no=" + order.getPartnerId() + " pay_info=" + order.getPartnerKey());
		} finally {
			server.stop();
		}
	}
}
