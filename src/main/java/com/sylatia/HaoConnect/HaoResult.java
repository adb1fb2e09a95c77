package com.sylatia.HaoConnect;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A reply of the API server, or one object inside it. Objects become key maps held by a
 * HaoResult (typed by their modelType), arrays become ArrayLists, JSON null is absent. find walks
 * ">" paths: "results>" and "extraInfo>" start at those values, any other first key looks inside
 * the results object.
 */
public class HaoResult {

	public int errorCode;
	public String errorStr = "";

	private Object results;
	private Object extraInfo;

	/**
	 * A results object with a modelType makes the reply itself the typed result (DemandResult for
	 * a demand detail).
	 */
	public static HaoResult fromReply(String body) throws JSONException {
		JSONObject reply = new JSONObject(body);
		Object results = convert(reply.opt("results"));
		HaoResult result = results instanceof HaoResult ? (HaoResult) results : holding(new HaoResult(), results);
		result.errorCode = reply.optInt("errorCode");
		result.errorStr = reply.optString("errorStr");
		result.extraInfo = convert(reply.opt("extraInfo"));
		return result;
	}

	public boolean isResultsOK() {
		return errorCode == 0;
	}

	public Object find(String path) {
		String[] keys = path.split(">");
		boolean fromRoot = keys[0].equals("results") || keys[0].equals("extraInfo");
		Object node = keys[0].equals("extraInfo") ? extraInfo : results;
		for (int i = fromRoot ? 1 : 0; i < keys.length && node != null; i++) {
			if (node instanceof HaoResult) {
				node = ((HaoResult) node).results;
			}
			node = node instanceof Map ? ((Map) node).get(keys[i]) : null;
		}
		return node;
	}

	public ArrayList findAsList(String path) {
		Object value = find(path);
		return value instanceof ArrayList ? (ArrayList) value : new ArrayList();
	}

	public String findAsString(String path) {
		Object value = find(path);
		return value == null ? null : value.toString();
	}

	public int findAsInt(String path) {
		try {
			return Integer.parseInt(findAsString(path));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	private static Object convert(Object value) {
		if (value instanceof JSONArray) {
			JSONArray array = (JSONArray) value;
			ArrayList<Object> list = new ArrayList<Object>();
			for (int i = 0; i < array.length(); i++) {
				list.add(convert(array.opt(i)));
			}
			return list;
		}
		if (value instanceof JSONObject) {
			JSONObject object = (JSONObject) value;
			Map<String, Object> map = new LinkedHashMap<String, Object>();
			for (Iterator<String> keys = object.keys(); keys.hasNext();) {
				String key = keys.next();
				map.put(key, convert(object.opt(key)));
			}
			return holding(forModel(object.optString("modelType")), map);
		}
		return value == JSONObject.NULL ? null : value;
	}

	// results.<modelType>Result, or a plain HaoResult when there is no such class.
	private static HaoResult forModel(String modelType) {
		try {
			return (HaoResult) Class.forName("com.sylatia.HaoConnect.results." + modelType + "Result")
					.getDeclaredConstructor().newInstance();
		} catch (Exception e) {
			return new HaoResult();
		}
	}

	private static HaoResult holding(HaoResult result, Object results) {
		result.results = results;
		return result;
	}
}
