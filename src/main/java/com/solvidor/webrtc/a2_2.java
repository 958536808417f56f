/*
 * Declares a single abstract method that returns a long.
 */
package com.solvidor.webrtc;

public interface a2_2 {
   long a();
}
