/*
 * Base fragment that inflates the layout given by getLayoutId and creates a loading dialog bound
 * to the host activity. It then passes the view to initViews before returning it. The params map
 * is a mutable key-value holder that subclasses can fill.
 */
package com.sylatia.zwaibao.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.sylatia.zwaibao.view.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseFragment extends Fragment {
	public Map<String, Object> params = new HashMap<String, Object>();

	public LoadingDialog loadingDialog;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = LayoutInflater.from(getActivity()).inflate(getLayoutId(),
				null);
		// Built before initViews, so subclasses may show it while they set up their views.
		loadingDialog = new LoadingDialog(getActivity());
		initViews(view);
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Called by the tab host each time this tab is shown.
	 */
	public void onVisible() {
	}

	public abstract int getLayoutId();

	public abstract void initViews(View view);

	public void showToast(String message) {

		// Catches any exception, such as one raised when getActivity() is null after the fragment
		// is detached, so a late toast only logs a stack trace.
		try {
			Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
