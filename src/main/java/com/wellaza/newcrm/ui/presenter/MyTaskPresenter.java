/*
 * Connects the task view to a presenter with an empty loadDataFromServer, so it sends no requests.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.ui.contract.MyTaskContract;

public class MyTaskPresenter extends RxPresenter<MyTaskContract.IMyTaskView> implements
		MyTaskContract.IMyTaskPresenter {

	public MyTaskPresenter(
			MyTaskContract.IMyTaskView iView) {
		super(iView);
	}

	@Override
	public void loadDataFromServer() {
	}

}
