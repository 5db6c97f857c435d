/*
 * Activity that inherits all of its behavior unchanged from Capacitor's BridgeActivity.
 */
package online.jalnotec.travel;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
