/*
 * Holds one constant, the full name of this package's JPUSH_MESSAGE permission.
 */
package com.dalvenix.flds.fir;

public final class Manifest {

	public static final class permission {
		public static final String JPUSH_MESSAGE = "com.dalvenix.flds.fir.permission" +
				".JPUSH_MESSAGE";
	}

}
