/*
 * Declares no attribute ids; the final class has no fields to read.
 */
package com.evroren.location.incoming;

public final class R$attr {
}
