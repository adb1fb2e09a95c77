/*
 * Subclass of HaoConnect that declares no endpoints of its own.
 */
package com.sylatia.HaoConnect.connects;

import com.sylatia.HaoConnect.HaoConnect;

public class DemandInfoConnect  extends HaoConnect{
	
}
