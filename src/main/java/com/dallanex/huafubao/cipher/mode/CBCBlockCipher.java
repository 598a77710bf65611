package com.dallanex.huafubao.cipher.mode;

import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.DataLengthException;
import org.bouncycastle.crypto.params.ParametersWithIV;

/**
 * implements Cipher-Block-Chaining (CBC) mode on top of a simple cipher.
 */
public final class CBCBlockCipher implements BlockCipher {

    private byte[] iv;

    /**
     * Holds the previous ciphertext block, or the IV right after reset. tempBuffer saves the
     * incoming ciphertext while decrypting.
     */
    private byte[] cbcBuffer;
    private byte[] tempBuffer;
    
    private int blockSize;
    
    private BlockCipher cipher = null;

    private boolean encrypting;
    
    /**
     * Basic constructor.
     * 
     * @param cipher
     *            the block cipher to be used as the basis of chaining.
     */
    public CBCBlockCipher(BlockCipher cipher) {
        this.cipher = cipher;
        blockSize = cipher.getBlockSize();
        iv = new byte[blockSize];
        cbcBuffer = new byte[blockSize];
        tempBuffer = new byte[blockSize];
    }

    @Override
    public String getAlgorithmName() {
        return cipher.getAlgorithmName() + "/CBC";
    }

    /**
     * return the block size of the underlying cipher.
     * 
     * @return the block size of the underlying cipher.
     */
    @Override
    public final int getBlockSize() {
        return cipher.getBlockSize();
    }

    /**
     * Process one block of input from the array in and write it to the out array.
     * Params in - the array containing the input data. inOff - offset into the
     * in array the data starts at. out - the array the output data will be
     * copied into. outOff - the offset into the out array the output will start
     * at.
     * 
     * @exception DataLengthException
     *                if there isn't enough data in in.
     */
    @Override
    public final int processBlock(byte[] in, int inOff, byte[] out, int outOff) {
        // The direction is whatever the last init call chose.
        return (encrypting ? encryptBlock(in, inOff, out, outOff) : decryptBlock(in, inOff, out, outOff));
    }

    /**
     * initialize the cipher.
     * 
     * @param encrypting
     *            if true the cipher is initialised for encryption, if false for
     *            decryption.
     * @param params
     *            the key and other data required by the cipher.
     */
    @Override
    public final void init(boolean encrypting, CipherParameters params) {

        this.encrypting = encrypting;

        if (params instanceof ParametersWithIV) {
            ParametersWithIV ivParam = (ParametersWithIV) params;
            byte[] iv = ivParam.getIV();

            if (iv.length != blockSize) {
                throw new IllegalArgumentException("initialisation vector must be the same length as block size");
            }
            System.arraycopy(iv, 0, this.iv, 0, iv.length);
            reset();

            cipher.init(encrypting, ivParam.getParameters());
        } else {
            // The chaining vector is restored before the underlying cipher is initialised, so a
            // new message starts from the IV.
            reset();
            cipher.init(encrypting, params);
        }
    }

    /**
     * reset the chaining vector back to the IV and reset the underlying cipher.
     */
    @Override
    public final void reset() {
        // Must be called between independent messages, or the next one chains on the previous
        // message's last block.
        resetChainingVector();
        cipher.reset();
    }

    private void resetChainingVector() {
        System.arraycopy(iv, 0, cbcBuffer, 0, iv.length);
        // clear the backup buffer.
        for (int i = tempBuffer.length - 1; i >= 0; i--) {
            tempBuffer[i] = (byte) 0;
        }
    }

    /**
     * do the appropriate processing for CBC mode encryption.
     * 
     * @param in
     *            the array containing the data to be encrypted.
     * @param inOff
     *            offset into the in array the data starts at.
     * @param out
     *            the array the encrypted data will be copied into.
     * @param outOff
     *            the offset into the out array the output will start at.
     * @exception DataLengthException
     *                if there isn't enough data in in.
     */
    private int encryptBlock(byte[] in, int inOff, byte[] out, int outOff) {
        int length = 0;

        // Only the input length is checked; writing blockSize bytes into out depends on its own
        // size.
        if (inOff + blockSize > in.length) {
            throw new DataLengthException("input buffer too short");
        }

        // Plaintext is XORed into the chaining value in place, and the result is what gets
        // enciphered.
        for (int i = 0; i < blockSize; i++) {
            cbcBuffer[i] ^= in[inOff + i];
        }

        length = cipher.processBlock(cbcBuffer, 0, out, outOff);

        // The ciphertext just written becomes the chaining value for the next block.
        System.arraycopy(out, outOff, cbcBuffer, 0, cbcBuffer.length);

        return length;
    }

    /**
     * do the appropriate processing for CBC mode decryption.
     * 
     * @param in
     *            the array containing the data to be decrypted.
     * @param inOff
     *            offset into the in array the data starts at.
     * @param out
     *            the array the decrypted data will be copied into.
     * @param outOff
     *            the offset into the out array the output will start at.
     * @exception DataLengthException
     *                if there isn't enough data in in.
     */
    private int decryptBlock(byte[] in, int inOff, byte[] out, int outOff) {
        int length = 0;

        if (inOff + blockSize > in.length) {
            throw new DataLengthException("input buffer too short");
        }

        // Copied before decrypting because in and out may be the same array, and the block is
        // needed as the next chaining value.
        System.arraycopy(in, inOff, tempBuffer, 0, blockSize);

        length = cipher.processBlock(in, inOff, out, outOff);

        for (int i = 0; i < blockSize; i++) {
            // XOR with the previous ciphertext, or the IV for the first block, yields the
            // plaintext.
            out[outOff + i] ^= cbcBuffer[i];
        }

        // swap the back up buffer into next position
        byte[] tmp = cbcBuffer;

        // Swapping instead of copying makes the saved ciphertext the next chaining value and
        // reuses the old buffer as scratch.
        cbcBuffer = tempBuffer;

        tempBuffer = tmp;

        return length;
    }
}
