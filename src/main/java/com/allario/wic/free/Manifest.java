/*
 * Holds the C2D_MESSAGE permission name as a compile-time constant.
 */
package com.allario.wic.free;

public final class Manifest {
    public static final class permission {
		public static final String C2D_MESSAGE="com.allario.wic.free.permission.C2D_MESSAGE";
	}
}
