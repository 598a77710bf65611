package com.galriria.ali;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import com.galriria.pay.config.AppConfig;
import com.selvatia.game.leyo.ProjectRunner;

import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(ProjectRunner.class)
public class DeviceInfoTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private ShadowTelephonyManager phone;

	@Before
	public void setUp() {
		// The permission and the ready SIM let every phone field be read.
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		phone = shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE));
		phone.setSimState(TelephonyManager.SIM_STATE_READY);
		phone.setLine1Number("13800000000");
		phone.setSubscriberId("460001234567890");
		phone.setDeviceId("dev");
		phone.setSimSerialNumber("sim");
	}

	@Test
	public void collectsThePhoneAndTheManifestKey() {
		Bundle meta = new Bundle();
		meta.putString("UpayKey", "manifestKey");
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = meta;
		HashMap s = DeviceInfo.collectDeviceInfo(app, "0");
		assertEquals("13800000000", s.get("phoneNumber"));
		// An IMSI starting 46000 gives operator "1".
		assertEquals("1", s.get("OP"));
		// SIM_STATE_READY is sent as its number, 5.
		assertEquals("5", s.get("SimState"));
		// The device id and SIM serial are joined by "/".
		assertEquals("dev/sim", s.get("Did"));
		assertEquals("com.selvatia.game.leyo", s.get("packageName"));
		assertEquals("1", s.get("versionCode"));
		assertEquals("1.0", s.get("versionName"));
		assertEquals("android " + Build.VERSION.RELEASE, s.get("OS"));
		assertEquals(Build.MODEL, s.get("Model"));
		assertEquals("manifestKey", s.get("UpayKey"));
	}

	@Test
	public void operatorByImsiAndKeyFromAppConfig() {
		// Set here, so the key sent comes from AppConfig.
		AppConfig.upayKey = "configKey";
		// 46002 and 46007 give "1", 46001 gives "2" and 46003 gives "3". Any other prefix gives
		// "".
		String[][] cases = {{"46002", "1"}, {"46007", "1"}, {"46001", "2"}, {"46003", "3"}, {"46020", ""}};
		for (String[] c : cases) {
			phone.setSubscriberId(c[0] + "1234567890");
			HashMap s = DeviceInfo.collectDeviceInfo(app, "1");
			assertEquals(c[0], c[1], s.get("OP"));
			assertEquals("configKey", s.get("UpayKey"));
		}
		// phoneStatus is static and is emptied before the no-IMSI case.
		DeviceInfo.phoneStatus.clear();
		phone.setSubscriberId(null);
		HashMap noImsi = DeviceInfo.collectDeviceInfo(app, "1");
		assertEquals("", noImsi.get("OP"));
		assertEquals(Build.MODEL, noImsi.get("Model"));
		// With the SIM absent, the phone number, operator and SIM state all come back empty.
		phone.setSimState(TelephonyManager.SIM_STATE_ABSENT);
		HashMap s = DeviceInfo.collectDeviceInfo(app, "1");
		assertEquals("", s.get("phoneNumber"));
		assertEquals("", s.get("OP"));
		assertEquals("", s.get("SimState"));
	}
}
