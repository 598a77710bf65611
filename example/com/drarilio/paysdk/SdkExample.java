package com.drarilio.paysdk;

import android.content.Context;

import com.dallanex.huafubao.cipher.mode.CBCBlockCipher;
import com.drarilio.paysdk.database.PushMessageStore;
import com.drarilio.paysdk.model.LoginSession;
import com.drarilio.paysdk.model.PartnerCredential;
import com.drarilio.paysdk.model.PushMessage;
import com.drarilio.paysdk.model.PushPayload;
import com.drarilio.paysdk.network.request.AlipayRequest;
import com.drarilio.paysdk.network.request.BaseRequest;
import com.drarilio.paysdk.network.request.UserLoginRequest;
import com.drarilio.paysdk.network.result.OrderResult2;
import com.drarilio.paysdk.network.result.SessionResult;
import com.drarilio.paysdk.util.AesCrypto;
import com.selvatia.game.leyo.ProjectRunner;
import com.selvatia.game.leyo.stub.SdkService;
import com.selvatia.game.leyo.stub.StandInServer;

import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;
import org.bouncycastle.util.encoders.Hex;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/**
 * The drarilio SDK as a library, under Robolectric as the host:
 * mvn -q test -Dtest=SdkExample
 */
@RunWith(ProjectRunner.class)
public class SdkExample {

	/**
	 * Runs a login, then a payment against a local server, then the push store and two cipher
	 * round trips, all under Robolectric.
	 */
	@Test
	public void example() throws Exception {
		// The Robolectric application serves as the Context for the requests and for the message
		// store.
		Context context = RuntimeEnvironment.getApplication();
		StandInServer server = SdkService.install(new StandInServer()).start();
		// serverUrl is static, so it must be set before the first execute for every request to
		// reach this server.
		BaseRequest.serverUrl = server.url() + SdkService.PATH;
		System.out.println("SDK server (stand-in): " + BaseRequest.serverUrl);
		try {
			System.out.println("user_login player1 ...");
			// execute returns null when the reply fails to parse or its info status is not "1";
			// the cast passes, but getSession then throws and ends the test.
			SessionResult login = (SessionResult) new UserLoginRequest("player1", "secret1", null).execute(context);
			LoginSession session = login.getSession();
			System.out.println("  session: sid=" + session.getAccessToken() + " user_id=" + session.getUserId()
					+ " nickname=" + session.getNickname());

			System.out.println("pay_alipay 6 with that sid ...");
			// The pay call carries the sid from the login, so it only works after a successful
			// login.
			OrderResult2 pay = (OrderResult2) new AlipayRequest(session.getAccessToken(), "6", "level-3").execute(context);
			PartnerCredential order = pay.getOrder();
			System.out.println("  order: order_no=" + order.getPartnerId() + " pay_info=" + order.getPartnerKey());
		} finally {
			// Stopping in finally frees the server even when a request throws.
			server.stop();
		}

		System.out.println("push messages: store two, list newest first ...");
		PushMessageStore store = PushMessageStore.getInstance(context);
		for (String[] m : new String[][]{{"m1", "2024-05-01 08:00", "Welcome"}, {"m2", "2024-05-02 08:00", "New level"}}) {
			PushMessage extras = new PushMessage();
			extras.setMsgId(m[0]);
			extras.setMsgTime(m[1]);
			PushPayload push = new PushPayload();
			push.setTitle(m[2]);
			push.setExtras(extras);
			store.insertMessage(push);
		}
		// Only m1 is marked read before the listing and the count.
		store.setReadStatus("m1", true);
		for (PushPayload p : store.getAllMessages()) {
			System.out.println("  " + p.getExtras().getMsgId() + " " + p.getExtras().getMsgTime() + " " + p.getTitle() + " read=" + p.isRead());
		}
		System.out.println("  unread: " + store.getUnreadCount());

		String hex = AesCrypto.encrypt("secret1");
		System.out.println("AesCrypto: secret1 -> " + hex + " -> " + AesCrypto.decrypt(hex, AesCrypto.DEFAULT_KEY));

		// A 16-byte key selects AES-128.
		byte[] key = "0123456789abcdef".getBytes(), iv = new byte[16];
		// Exactly 32 bytes, two AES blocks: processBlock takes whole blocks and nothing pads, so
		// another length would fail or drop bytes.
		byte[] plain = "two AES blocks, sixteen bytes ea".getBytes();
		byte[] enc = new byte[plain.length], dec = new byte[plain.length];
		CBCBlockCipher cbc = new CBCBlockCipher(AESEngine.newInstance());
		cbc.init(true, new ParametersWithIV(new KeyParameter(key), iv));
		// CBC chains each block to the one before, so blocks must go in order from the start.
		for (int i = 0; i < plain.length; i += cbc.getBlockSize()) cbc.processBlock(plain, i, enc, i);
		// Re-initialising with the same key and IV restarts the chain for decryption.
		cbc.init(false, new ParametersWithIV(new KeyParameter(key), iv));
		for (int i = 0; i < enc.length; i += cbc.getBlockSize()) cbc.processBlock(enc, i, dec, i);
		System.out.println("CBC/AES: " + new String(plain) + " -> " + Hex.toHexString(enc) + " -> " + new String(dec));
	}
}
