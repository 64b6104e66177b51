/*
 * Registers a JCA provider named AndroidKeyStore that serves a KeyStore and an AES KeyGenerator,
 * both backed by one static in-memory map. Generating a key with a KeyGenParameterSpec writes it
 * straight into that map. A key store obtained through this provider then finds it under the
 * spec's alias. Plugin calls install while Robolectric sets up each test's application state.
 * install adds the provider only if none by that name is registered, so the map and its keys live
 * for the whole JVM.
 */
package com.vellania.imc.application;

import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.KeyGenerator;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Test stand-in for the device's Android keystore, which Robolectric lacks: a security provider named
 * AndroidKeyStore whose key store keeps keys in memory and whose AES generator stores each key under its
 * spec's alias. The app's encrypted preferences (StorageModule) create their master key through it. Robolectric
 * installs it before it creates the application of each test (META-INF/services names {@link Plugin}).
 */
public final class AndroidKeyStoreStandIn extends Provider {
    /**
     * The one place keys live, shared by every Store instance and every generator. Only
     * engineDeleteEntry removes entries, so keys outlast a single test.
     */
    private static final Map<String, Key> KEYS = new ConcurrentHashMap<>();

    private AndroidKeyStoreStandIn() {
        super("AndroidKeyStore", "1.0", "In-memory stand-in for the Android keystore (tests)");
        // The provider maps "Type.Algorithm" to class names that JCA instantiates by reflection.
        // That is why the nested classes are public, static and have no-arg constructors.
        put("KeyStore.AndroidKeyStore", Store.class.getName());
        put("KeyGenerator.AES", AesKeyGenerator.class.getName());
    }

    /** Installs the provider once per JVM. */
    static synchronized void install() {
        // The check and the add run under the class lock, so two concurrent calls cannot both pass
        // the check.
        if (Security.getProvider("AndroidKeyStore") == null) {
            Security.addProvider(new AndroidKeyStoreStandIn());
        }
    }

    public static final class Plugin implements TestEnvironmentLifecyclePlugin {
        @Override
        public void onSetupApplicationState() {
            install();
        }
    }

    public static final class Store extends KeyStoreSpi {
        /**
         * The password is ignored. An unknown alias yields null.
         */
        @Override public Key engineGetKey(String alias, char[] password) { return KEYS.get(alias); }
        @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
        @Override public Certificate engineGetCertificate(String alias) { return null; }
        /**
         * No creation time is kept, so a present alias reports the time of the call.
         */
        @Override public Date engineGetCreationDate(String alias) { return KEYS.containsKey(alias) ? new Date() : null; }
        @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { KEYS.put(alias, key); }
        @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { throw new UnsupportedOperationException(); }
        @Override public void engineSetCertificateEntry(String alias, Certificate cert) { throw new UnsupportedOperationException(); }
        @Override public void engineDeleteEntry(String alias) { KEYS.remove(alias); }
        @Override public Enumeration<String> engineAliases() { return Collections.enumeration(KEYS.keySet()); }
        @Override public boolean engineContainsAlias(String alias) { return KEYS.containsKey(alias); }
        @Override public int engineSize() { return KEYS.size(); }
        @Override public boolean engineIsKeyEntry(String alias) { return KEYS.containsKey(alias); }
        @Override public boolean engineIsCertificateEntry(String alias) { return false; }
        @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
        @Override public void engineStore(OutputStream stream, char[] password) { throw new UnsupportedOperationException(); }
        /**
         * Loading ignores its stream and leaves the map untouched, so every freshly loaded key
         * store already holds all keys generated so far.
         */
        @Override public void engineLoad(InputStream stream, char[] password) { }
    }

    public static final class AesKeyGenerator extends KeyGeneratorSpi {
        private KeyGenParameterSpec spec;

        @Override protected void engineInit(SecureRandom random) { throw new UnsupportedOperationException(); }
        /**
         * Any other parameter type throws ClassCastException. The spec is kept so that generation
         * can read its size and alias.
         */
        @Override protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) { spec = (KeyGenParameterSpec) params; }
        @Override protected void engineInit(int keySize, SecureRandom random) { throw new UnsupportedOperationException(); }

        @Override
        protected SecretKey engineGenerateKey() {
            try {
                KeyGenerator aes = KeyGenerator.getInstance("AES", "SunJCE");
                // A spec without a size gets the keystore's AES default, 128 bits.
                aes.init(spec.getKeySize() > 0 ? spec.getKeySize() : 128);
                SecretKey key = aes.generateKey();
                // Storing under the alias lets a later KeyStore.getKey with that alias find this
                // key. Generating again under the same alias replaces the earlier key.
                KEYS.put(spec.getKeystoreAlias(), key);
                return key;
            } catch (Exception e) {
                // engineGenerateKey declares no checked exceptions, so lookup or init failures,
                // such as SunJCE being absent, are rethrown unchecked.
                throw new IllegalStateException(e);
            }
        }
    }
}
