package com.dallanex.huafubao.cipher.mode;

import java.security.Security;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

/**
 * Makes the kit's ciphers (Bouncy Castle's engines, which CBCBlockCipher chains) available
 * through the platform's security providers.
 */
public final class CipherProvider {

	public CipherProvider() {
		// The check means a second instance does not add the provider again.
		if (Security.getProvider(BouncyCastleProvider.PROVIDER_NAME) == null) {
			Security.addProvider(new BouncyCastleProvider());
		}
	}
}
