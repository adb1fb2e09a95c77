package com.sylatia.zwaibao.utils;

import java.io.Serializable;
import java.util.Map;

/**
 * Carries the push parameters ("t" type, "v" value) as one Serializable extra.
 */
public class Definedtypes implements Serializable {
	private final Map<String, Object> map;

	public Definedtypes(Map<String, Object> map) {
		this.map = map;
	}

	public Map<String, Object> getMap() {
		return map;
	}
}
