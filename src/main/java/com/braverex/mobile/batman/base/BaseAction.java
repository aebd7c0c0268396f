/*
 * Empty base class extended by AntiTheftAction; it declares no state.
 */
package com.braverex.mobile.batman.base;

public class BaseAction {

}
