/*
 * Loads the clause texts through PaymentApi once, shows the parts chosen by ClauseStatus, and
 * handles the user's confirmation. attachView is the entry point on every attach: it checks the
 * token, shows loading, fetches the policies or reuses the cached bundle, renders, and then hides
 * loading. The fetched PolicyBundle stays in data across detach and attach, so later resumes
 * render without a request. detachView can clear view at any moment, including before an
 * asynchronous callback fires, so every view call is guarded by a null check.
 */
package com.cytaro.cytaro_app.register.clause;

import android.os.Bundle;

import com.cytaro.module.PaymentApi;
import com.cytaro.module.data.PolicyBundle;
import com.cytaro.module.data.DocumentContent;
import com.cytaro.module.data.ApiResponse;
import com.cytaro.cytaro_app.BasePresenter;
import com.cytaro.cytaro_app.model.ApiResponseHandler;

public final class ClausePresenterImpl extends BasePresenter implements ClauseContract.ClausePresenter {

    private final ClauseStatus clauseStatus;
    private final ClauseFrom clauseFrom;
    /**
     * Null until the first fetch succeeds; assigned in onSuccess and never cleared.
     */
    private PolicyBundle data;
    private final PaymentApi apiModule;
    private ClauseContract.ClauseView view;
    /**
     * Not final because restoreState replaces it.
     */
    private String token;


    public ClausePresenterImpl(
            ClauseStatus clsue,
            ClauseFrom from,
            PaymentApi mApiModule,
            String mToken
    ) {
        clauseStatus = clsue;
        clauseFrom = from;
        apiModule = mApiModule;
        token = mToken;
    }

    @Override
    public Bundle saveState(Bundle bundle) {
        // The "TOKEN" key must match the one read in restoreState.
        bundle.putString("TOKEN", token);
        return super.saveState(bundle);
    }

    public final ClauseStatus getClauseStatus() {
        return clauseStatus;
    }

    @Override
    public void attachView(ClauseContract.ClauseView newView) {
        view = newView;

        // Outside of registration a missing token means the session is gone
        if (clauseFrom != ClauseFrom.REGISTER && token.isEmpty()) {
            if (view != null) {
                view.showProgress();
            }
            // Returns before showLoading, so no fetch starts and only the re-login dialog appears.
            return;
        }

        if (view != null) {
            view.showLoading();
        }

        if (data == null) {
            apiModule.fetchPolicies(new ApiResponseHandler(view) {
                @Override
                public void onSuccess(PolicyBundle data) {
                    // Stored before rendering, so a later attachView uses the cache even if the
                    // view is already gone now.
                    ClausePresenterImpl.this.data = data;
                    // PRIVACY renders ("", privacy) and MEMBER renders (member, ""); BOTH and OK
                    // fall to default and render both. Example: MEMBER with member content "X"
                    // calls showClauses("X", ""), and the activity hides the privacy section and
                    // the divider.
                    switch (getClauseStatus()) {
                        case PRIVACY:
                            if (view != null) {
                                String rule1 = "";
                                DocumentContent documentContent = data.getPrivacy();
                                String rule2;
                                // A missing document or content shows "ERROR" rather than an empty
                                // string, so the section stays visible; only content that really
                                // is empty hides it.
                                if (documentContent != null) {
                                    String content = documentContent.getContent();
                                    if (content != null) {
                                        rule2 = content;
                                    } else {
                                        rule2 = "ERROR";
                                    }
                                } else {
                                    rule2 = "ERROR";
                                }

                                view.showClauses(rule1, rule2);
                            }
                            break;
                        case MEMBER:
                            if (view != null) {
                                DocumentContent documentContent = data.getMemberStatement();
                                String rule1;
                                if (documentContent != null) {
                                    String content = documentContent.getContent();
                                    if (content != null) {
                                        rule1 = content;
                                    } else {
                                        rule1 = "ERROR";
                                    }
                                } else {
                                    rule1 = "ERROR";
                                }
                                view.showClauses(rule1, "");
                            }

                            break;
                        default:
                            if (view != null) {
                                String rule2;
                                String rule1;
                                DocumentContent documentContent1 = data.getMemberStatement();
                                if (documentContent1 != null) {
                                    String content = documentContent1.getContent();
                                    if (content != null) {
                                        rule1 = content;
                                    } else {
                                        rule1 = "ERROR";
                                    }
                                } else {
                                    rule1 = "ERROR";
                                }
                                DocumentContent documentContent2 = data.getPrivacy();
                                if (documentContent2 != null) {
                                    String content = documentContent2.getContent();
                                    if (content != null) {
                                        rule2 = content;
                                    } else {
                                        rule2 = "ERROR";
                                    }
                                } else {
                                    rule2 = "ERROR";
                                }
                                view.showClauses(rule1, rule2);
                            }
                            break;
                    }
                    // If the view was detached before this point, loading is not hidden here; the
                    // next attachView shows it and then hides it again from the cache.
                    if (view != null) {
                        view.hideLoading();
                    }
                }
            });
        } else {
            // Same status-to-text mapping as the fetch callback, run synchronously from the cached
            // bundle.
            switch (clauseStatus) {
                case MEMBER:
                    if (view != null) {
                        PolicyBundle policyBundle = data;
                        String rule1;
                        if (policyBundle != null) {
                            DocumentContent statement = policyBundle.getMemberStatement();
                            if (statement != null) {
                                String content = statement.getContent();
                                if (content != null) {
                                    rule1 = content;
                                } else {
                                    rule1 = "ERROR";
                                }
                            } else {
                                rule1 = "ERROR";
                            }
                        } else {
                            rule1 = "ERROR";
                        }
                        String rule2 = "";
                        view.showClauses(rule1, rule2);
                    }

                    break;
                case PRIVACY:
                    if (view != null) {
                        PolicyBundle policyBundle = data;
                        String rule2;
                        if (policyBundle != null) {
                            DocumentContent statement = policyBundle.getPrivacy();
                            if (statement != null) {
                                String content = statement.getContent();
                                if (content != null) {
                                    rule2 = content;
                                } else {
                                    rule2 = "ERROR";
                                }
                            } else {
                                rule2 = "ERROR";
                            }
                        } else {
                            rule2 = "ERROR";
                        }
                        String rule1 = "";
                        view.showClauses(rule1, rule2);
                    }

                    break;

                default:
                    if (view != null) {
                        PolicyBundle policyBundle = data;
                        String rule1;
                        String rule2;
                        if (policyBundle != null) {
                            DocumentContent statement = policyBundle.getMemberStatement();
                            if (statement != null) {
                                String content = statement.getContent();
                                if (content != null) {
                                    rule1 = content;
                                } else {
                                    rule1 = "ERROR";
                                }
                            } else {
                                rule1 = "ERROR";
                            }
                        } else {
                            rule1 = "ERROR";
                        }
                        if (policyBundle != null) {
                            DocumentContent statement = policyBundle.getPrivacy();
                            if (statement != null) {
                                String content = statement.getContent();
                                if (content != null) {
                                    rule2 = content;
                                } else {
                                    rule2 = "ERROR";
                                }
                            } else {
                                rule2 = "ERROR";
                            }
                        } else {
                            rule2 = "ERROR";
                        }
                        view.showClauses(rule1, rule2);
                    }
                    break;
            }
            // No request is pending on this path, so loading is hidden right after rendering.
            if (view != null) {
                view.hideLoading();
            }

        }
    }

    @Override
    public void confirm(boolean agreed) {
        if (agreed) {
            if (clauseFrom == ClauseFrom.REGISTER) {
                if (view != null) {
                    view.finishAccepted();
                }

            } else {
                if (view != null) {
                    // AsyncView.hideProgress shows the progress dialog here; the page's own loading
                    // layout is shown through showLoading.
                    view.hideProgress();
                }
                // Uses the token held now, which may be the one brought back by restoreState.
                apiModule.confirmClause(token, new ApiResponseHandler(view) {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        // Both calls happen only if a view is attached when the response arrives;
                        // if it was detached, the server confirmation still went through but the
                        // screen does not finish.
                        if (view != null) {
                            view.refreshData();
                        }
                        if (view != null) {
                            view.finishAccepted();
                        }
                    }
                });
            }
        } else {
            if (view != null) {
                // Shown only when the checkbox is unchecked.
                view.showMessage9("尚未同意會員條款與隱私權聲明。");
            }
        }
    }


    @Override
    public void restoreState(Bundle bundle) {
        super.restoreState(bundle);
        token = bundle.getString("TOKEN");
    }

    @Override
    public void detachView() {
        view = null;
    }
}
