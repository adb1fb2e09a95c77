/*
 * Checks the request layer end to end: connect classes send requests to the API server that
 * AppTestCase starts, HaoResult turns replies into typed results and walks ">"-separated paths,
 * and the response handler maps each HTTP outcome to onSuccess or onFail. Got records whichever
 * callback fires, and waitFor turns the main looper until one has. The last test relies on login
 * saving auth info that later requests carry.
 */
package com.sylatia.HaoConnect;

import static org.junit.Assert.*;

import com.sylatia.HaoConnect.connects.MessageLogConnect;
import com.sylatia.HaoConnect.connects.SubjectConnect;
import com.sylatia.HaoConnect.results.*;
import com.sylatia.zwaibao.AppTestCase;
import com.sylatia.zwaibao.app.AppContext;

import org.junit.Test;

import java.io.IOException;

import cz.msebera.android.httpclient.Header;

public class HaoConnectTest extends AppTestCase {

	/**
	 * Keeps the result each callback received, so a test can wait until either one is set and then
	 * assert on it.
	 */
	static class Got extends HaoResultHttpResponseHandler {
		HaoResult ok, fail;

		@Override
		public void onSuccess(HaoResult r) {
			ok = r;
		}

		@Override
		public void onFail(HaoResult r) {
			fail = r;
		}
	}

	/**
	 * Asks for the unread count with no params and blocks until either callback has fired. Signed
	 * out it is expected to fail, and signed in to succeed.
	 */
	static Got unlooknum() {
		Got g = new Got();
		MessageLogConnect.requestUnlooknum(null, g, AppContext.getInstance());
		waitFor(() -> g.ok != null || g.fail != null);
		return g;
	}

	@Test
	public void subjectListReachesTheHandlerAsTypedResults() {
		Got g = new Got();
		SubjectConnect.requestList(null, g, AppContext.getInstance());
		waitFor(() -> g.ok != null || g.fail != null);
		// A trailing ">" names the results node itself. Its first element must already be typed as
		// SubjectResult, not a plain HaoResult.
		SubjectResult s = (SubjectResult) g.ok.findAsList("results>").get(0);
		assertEquals("产品设计", s.findTitle());
		assertEquals("简单原型", ((SubjectOptionResult) s.findAsList("subjectOption").get(0)).findAsString("content"));
	}

	@Test
	public void findWalksPaths() throws Exception {
		HaoResult d = HaoResult.fromReply("{\"errorCode\":0,\"results\":{\"modelType\":\"Demand\",\"id\":\"12\","
				+ "\"userLocal\":{\"headImg\":\"h.png\"},\"a\":{\"b\":{\"c\":\"deep\"}},\"demandInfo\":[{\"modelType\":\"Subject\"}]},"
				+ "\"extraInfo\":{\"authInfo\":{\"userID\":\"2\"}}}");
		// The reply's modelType "Demand" decides the subclass that fromReply returns.
		assertTrue(d instanceof DemandResult);
		// A bare key resolves inside results, so "id" and "results>id" reach the same "12". A path
		// starting with extraInfo reaches the top-level node instead.
		assertEquals(12, d.findAsInt("id"));
		assertEquals("12", d.findAsString("results>id"));
		assertEquals("h.png", d.findAsString("userLocal>headImg"));
		assertEquals("deep", d.findAsString("a>b>c"));
		assertEquals("2", d.findAsString("extraInfo>authInfo>userID"));
		assertTrue(d.findAsList("demandInfo").get(0) instanceof SubjectResult);
		// A missing step anywhere in the path, here "x", yields null rather than throwing.
		assertNull(d.find("a>x>c"));
		assertNull(d.findAsString("x"));
		assertEquals(0, d.findAsInt("x"));
		// "h.png" is not a number, so findAsInt falls back to 0, the same as for a missing key.
		assertEquals(0, d.findAsInt("userLocal>headImg"));
		assertTrue(d.findAsList("x").isEmpty());
		// "id" holds a string, not a list, so findAsList returns an empty list.
		assertTrue(d.findAsList("id").isEmpty());

		HaoResult l = HaoResult.fromReply("{\"errorCode\":0,\"results\":[{\"modelType\":\"Platform\"}],\"extraInfo\":\"logo.png\"}");
		assertTrue(l.findAsList("results>").get(0) instanceof PlatformResult);
		assertEquals("logo.png", l.findAsString("extraInfo>"));
	}

	@Test
	public void handlerOutcomes() {
		// Signed out, only onFail fires, and it carries the server's message.
		Got g = unlooknum();
		assertNull(g.ok);
		assertEquals("请先登录", g.fail.errorStr);

		Got p = new Got();
		// A 200 reply whose body is not JSON still goes to onFail, with the parse-failure message.
		p.onSuccess(200, new Header[0], "<html>".getBytes());
		assertNull(p.ok);
		assertEquals("数据解析失败", p.fail.errorStr);

		Got n = new Got();
		// A transport failure with no body produces a failing result carrying the network message.
		n.onFailure(0, new Header[0], (byte[]) null, new IOException());
		assertFalse(n.fail.isResultsOK());
		assertEquals("网络连接失败", n.fail.errorStr);
	}

	@Test
	public void loginStoresAuthInfoThatLaterRequestsCarry() {
		// After login the saved user id is 2. The unread request that failed above now succeeds.
		login(USER, PASSWORD);
		assertEquals("2", AppContext.getInstance().getUserId());
		assertTrue(unlooknum().ok.isResultsOK());
	}
}
