package com.drarilio.paysdk.network.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.drarilio.paysdk.network.cache.FileCache;
import com.drarilio.paysdk.network.result.AutoRegisterResult;
import com.drarilio.paysdk.network.result.BulletinResult;
import com.drarilio.paysdk.network.result.OrderResult2;
import com.drarilio.paysdk.network.result.StatusResult;
import com.drarilio.paysdk.network.utils.DeviceUtils;
import com.drarilio.paysdk.util.AesCrypto;
import com.drarilio.paysdk.util.StoragePaths;
import com.selvatia.game.leyo.ProjectRunner;
import com.selvatia.game.leyo.stub.SdkService;
import com.selvatia.game.leyo.stub.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.util.Map;

@RunWith(ProjectRunner.class)
public class RequestsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void requestsReachTheServerAndTheirResultsParseTheReply() throws Exception {
        StandInServer server = SdkService.install(new StandInServer()).start();
        BaseRequest.serverUrl = server.url() + SdkService.PATH;
        try {
            OrderResult2 alipay = (OrderResult2) new AlipayRequest("s1", "6", "lv3").execute(context);
            assertTrue(alipay.getOrder().getPartnerId().startsWith("pay_alipay-"));
            // The partner key holds the amount and cp_ext that were passed in, in name order.
            assertEquals("amount=6&cp_ext=lv3", alipay.getOrder().getPartnerKey());
            // card fields sent, cp_ext left out when not given
            OrderResult2 yee = (OrderResult2) new YeePayRequest("s1", "10", "SZX", "c1", "p1", null).execute(context);
            assertTrue(yee.getOrder().getPartnerId().startsWith("pay_yeepay-"));
            assertEquals("amount=10&card_no=c1&frpid=SZX", yee.getOrder().getPartnerKey());
            // GET
            AutoRegisterResult reg = (AutoRegisterResult) new AutoRegisterRequest().execute(context);
            assertTrue(reg.getDeviceId().startsWith("dev-"));
            // a missing sid or amount is a failing status: reported as failed, code and message kept
            UnionPayRequest noSid = new UnionPayRequest(null, "6", null);
            // A failing status makes execute return null rather than throw, and the parser keeps
            // the server's code and message.
            assertNull(noSid.execute(context));
            assertEquals("missing sid", noSid.parser.getMessage());
            VPayRequest noAmount = new VPayRequest("s1", "", null);
            assertNull(noAmount.execute(context));
            assertEquals("400", noAmount.parser.getCode());
            // the base sid is sent when buildParams has none
            BindPhoneSmsRequest sms = new BindPhoneSmsRequest(null, "13800000000");
            // With no sid from the constructor or from setSid, the request fails; after setSid the
            // same request succeeds.
            assertNull(sms.execute(context));
            sms.setSid("s2");
            assertTrue(sms.execute(context) instanceof StatusResult);
        } finally {
            server.stop();
        }
    }

    @Test
    public void aRepliedRequestIsAnsweredFromItsCacheWhileFresh() throws Exception {
        // Made first so the file cache has a directory to write into.
        new File(StoragePaths.CACHE_DIR).mkdirs();
        StandInServer server = SdkService.install(new StandInServer()).start();
        BaseRequest.serverUrl = server.url() + SdkService.PATH;
        BulletinRequest request = new BulletinRequest();
        request.cache = new FileCache(true, "bulletin-test");
        try {
            // This first call reaches the server and fills the cache.
            assertEquals("Stand-in bulletin", ((BulletinResult) request.execute(context)).getBulletin().getOrderId());
        } finally {
            server.stop();
        }
        // The server is stopped by now, so this answer can only come from the cache.
        assertEquals(1, ((BulletinResult) request.execute(context)).getBulletin().getStatus());
        // With the file gone, the next call goes to the network and throws IOException because the
        // server is down.
        request.cache.removeFile();
        try {
            request.execute(context);
            fail("without its cache the request goes to the (stopped) server");
        } catch (IOException expected) {
        }
    }

    @Test
    public void paramsAsBuilt() {
        Map<String, String> login = new UserLoginRequest("u", "pw", null).buildParams(context);
        // Encrypting the same text with the same key gives the same output, so encryptWithKey is
        // deterministic.
        assertEquals(AesCrypto.encryptWithKey("pw", AesCrypto.BACKUP_KEY), login.get("pwd"));
        assertEquals("pw", AesCrypto.decrypt(login.get("pwd"), AesCrypto.BACKUP_KEY));
        // new_pwd is sent only when a new password is given.
        assertFalse(login.containsKey("new_pwd"));
        assertEquals("nw", AesCrypto.decrypt(new UserLoginRequest("u", "pw", "nw").buildParams(context)
                .get("new_pwd"), AesCrypto.BACKUP_KEY));

        BindPhoneRequest bind = new BindPhoneRequest("s", "1234");
        // continue_confirm is left out until it is set, and then it is "1", whether set by the
        // setter or by the three-argument constructor.
        assertFalse(bind.buildParams(context).containsKey("continue_confirm"));
        bind.setConfirmContinue(true);
        assertEquals("1", bind.buildParams(context).get("continue_confirm"));
        assertEquals("1", new BindPhoneRequest("s", "1", true).buildParams(context).get("continue_confirm"));

        // An empty cp_ext is left out just like a null one, and setSid after construction replaces
        // the sid passed in.
        AlipayRequest alipay = new AlipayRequest("old", "6", "");
        alipay.setSid("new");
        assertEquals("new", alipay.buildParams(context).get("sid"));
        assertFalse(alipay.buildParams(context).containsKey("cp_ext"));
        GiftAcceptRequest gift = new GiftAcceptRequest(7, "old");
        gift.setSid("new");
        assertEquals("new", gift.buildParams(context).get("sid"));
        assertEquals("7", gift.buildParams(context).get("gift_id"));
    }

    @Test
    public void autoRegisterSendsTheImeiElseTheMac() {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String mac = DeviceUtils.getMacAddress(context);
        assertTrue(mac != null && !mac.isEmpty());
        // With no device id, the MAC address is sent as imei.
        assertEquals(mac, new AutoRegisterRequest().buildParams(context).get("imei"));
        shadowOf(tm).setDeviceId("860000000000001");
        assertEquals("860000000000001", new AutoRegisterRequest().buildParams(context).get("imei"));
        // Without READ_PHONE_STATE getImei returns null. The permission is restored afterwards so
        // later tests see the default.
        shadowOf(tm).setReadPhoneStatePermission(false);
        assertNull(DeviceUtils.getImei(context));
        shadowOf(tm).setReadPhoneStatePermission(true);
    }
}
