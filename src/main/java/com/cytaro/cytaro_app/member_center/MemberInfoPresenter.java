/*
 * Turns the stored UserData into masked, display-ready strings and pushes them to the member-info
 * view. All of the work happens in release. Most fields are set in one guarded block and the email
 * in a second, so an index error in the first block stops that block's remaining fields but not
 * the email.
 */
package com.cytaro.cytaro_app.member_center;

import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.BasePresenter;
import com.cytaro.cytaro_app.library.AmountFormatter;

public class MemberInfoPresenter extends BasePresenter implements MemberInfoContract.MemberInfoPresenterContract {
    private final MemberInfoContract.MemberInfoViewContract view;
    private final UserData userData;

    public MemberInfoPresenter(UserData userData, MemberInfoContract.MemberInfoViewContract view) {
        super(userData);
        this.view = view;
        this.userData = userData;
    }

    @Override
    public void release() {
        try {
            // The name is masked with AmountFormatter.mask using counts 1 and 1 and the filler ○;
            // the identity, phone, address and email below use the same helper with other counts.
            view.setName(AmountFormatter.mask(1, 1, userData.getName(), "○"));
            view.setMemberNo(userData.getMemId());
            view.setAccount(userData.getAccCode());
            view.setIdentity(AmountFormatter.mask(6, 0, userData.getIdentity(), "*"));
            view.setPhone(AmountFormatter.mask(3, 3, userData.getPhone(), "*"));
            String level = "";
            // A level other than M0 to M3 or 0 leaves the empty string; a null level makes the
            // switch throw NullPointerException, which this catch does not cover.
            switch (userData.getLevel()) {
                case "M3":
                    level = "三類會員";
                    break;
                case "M2":
                    level = "二類會員";
                    break;
                case "M1":
                    level = "一類高級會員";
                    break;
                case "M0":
                case "0":
                    level = "等級不足";
                    break;
            }
            view.setLevel(level);
            // substring(0, 3) throws IndexOutOfBoundsException for a zip shorter than three
            // characters, for example "10"; the catch then leaves the address unset.
            view.setAddress(String.format("%s %s %s\n%s",
                    userData.getZip().substring(0, 3),
                    userData.getCity(),
                    userData.getTown(),
                    AmountFormatter.maskAddress(2, 2, userData.getAddress(), "*")));
        } catch (IndexOutOfBoundsException ignored) {

        }
        try {
            String[] emailSpl = userData.getEmail().split("@");
            if (emailSpl.length >= 2)
                view.setEmail(AmountFormatter.mask(2, 2, emailSpl[0], "*") + "@" + emailSpl[1]);
            else
                view.setEmail(AmountFormatter.mask(3, 3, userData.getEmail(), "*"));
        } catch (IndexOutOfBoundsException e) {
            // Shows a dash when masking throws an index error.
            view.setEmail("-");
        }
    }

}
