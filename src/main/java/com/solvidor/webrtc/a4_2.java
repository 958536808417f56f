/*
 * Returns this class's loader as an Object, throwing RuntimeException instead of returning null.
 */
package com.solvidor.webrtc;

public class a4_2 {
   public static Object a() {
      ClassLoader classLoader = a4_2.class.getClassLoader();
      if (classLoader == null) {
         throw new RuntimeException("Failed to get WebRTC class loader.");
      } else {
         return classLoader;
      }
   }
}
