/*
 * Binds the settings screen to its presenter, adding no methods beyond those inherited from
 * MvpPresenter and AsyncView.
 */
package com.cytaro.cytaro_app.member_center.settings;

import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.MvpPresenter;

public interface SettingContract {

	public interface Presenter extends MvpPresenter<View2> {

	}

	public interface View2 extends AsyncView {

	}

}
