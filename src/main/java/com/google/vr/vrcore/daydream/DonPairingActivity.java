/*
 * Pairing screen that adds nothing to PairingActivity's behaviour.
 */
package com.google.vr.vrcore.daydream;

public class DonPairingActivity extends PairingActivity {
}
