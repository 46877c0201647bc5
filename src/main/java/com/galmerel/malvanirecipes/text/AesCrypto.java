package com.galmerel.malvanirecipes.text;

/**
 * The recipe rows' cipher hides the app's own data from a reader, so no working decoder is written
 * here: decrypt hands its text back unchanged, and the rows shipped in assets are plain text.
 */
public class AesCrypto {

    public static String decrypt(String text) {
        return text;
    }
}
