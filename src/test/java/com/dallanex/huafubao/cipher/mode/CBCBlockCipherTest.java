package com.dallanex.huafubao.cipher.mode;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertThrows;

import org.bouncycastle.crypto.DataLengthException;
import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;
import org.bouncycastle.util.encoders.Hex;
import org.junit.Test;

public class CBCBlockCipherTest {
	// NIST SP 800-38A F.2.1 / F.2.2, CBC-AES128, first two blocks
	private static final KeyParameter KEY = new KeyParameter(Hex.decode("2b7e151628aed2a6abf7158809cf4f3c"));
	private static final ParametersWithIV PARAMS = new ParametersWithIV(KEY, Hex.decode("000102030405060708090a0b0c0d0e0f"));
	private static final byte[] PLAIN = Hex.decode("6bc1bee22e409f96e93d7e117393172aae2d8a571e03ac9c9eb76fac45af8e51");
	private static final byte[] CIPHER = Hex.decode("7649abac8119b246cee98e9b12e9197d5086cb9b507219ee95db113a917678b2");

	/**
	 * Works in place in 16-byte steps, so data must be a whole number of blocks (32 bytes here).
	 * It clones, so the constants are never overwritten.
	 */
	private static byte[] run(CBCBlockCipher cbc, byte[] data) {
		byte[] buf = data.clone();
		for (int off = 0; off < buf.length; off += 16) {
			cbc.processBlock(buf, off, buf, off); // in place
		}
		return buf;
	}

	@Test
	public void encryptsAndDecryptsTheNistVectorAndResetsToTheIv() {
		CBCBlockCipher cbc = new CBCBlockCipher(AESEngine.newInstance());
		cbc.init(true, PARAMS);
		assertArrayEquals(CIPHER, run(cbc, PLAIN));
		// reset sets the chain back to the IV, so the same input gives the same ciphertext again.
		// Without it, the chain would continue from the last block.
		cbc.reset();
		assertArrayEquals(CIPHER, run(cbc, PLAIN));
		// The same key and IV with false decrypt back to the plaintext.
		cbc.init(false, PARAMS);
		assertArrayEquals(PLAIN, run(cbc, CIPHER));
	}

	@Test
	public void rejectsShortInputAndWrongIv() {
		CBCBlockCipher cbc = new CBCBlockCipher(AESEngine.newInstance());
		// An 8-byte IV does not match AES's 16-byte block and is refused at init.
		assertThrows(IllegalArgumentException.class, () -> cbc.init(true, new ParametersWithIV(KEY, new byte[8])));
		cbc.init(true, PARAMS);
		// Offset 8 in 20 bytes leaves 12, short of one 16-byte block.
		assertThrows(DataLengthException.class, () -> cbc.processBlock(new byte[20], 8, new byte[16], 0));
		cbc.init(false, PARAMS);
		// Decryption also refuses a 15-byte input.
		assertThrows(DataLengthException.class, () -> cbc.processBlock(new byte[15], 0, new byte[16], 0));
	}
}
