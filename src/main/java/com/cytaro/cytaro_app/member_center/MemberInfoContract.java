/*
 * Pairs the member-info view, which takes one already formatted string per profile field, with a
 * presenter that adds nothing beyond the stateful callbacks it extends.
 */
package com.cytaro.cytaro_app.member_center;

import com.cytaro.cytaro_app.MessageView;
import com.cytaro.cytaro_app.StatefulCallbacks;

public interface MemberInfoContract {

    interface MemberInfoViewContract extends MessageView {
        void setName(String name);

        void setMemberNo(String memberNo);

        void setAccount(String account);

        void setIdentity(String identity);

        void setPhone(String phone);

        void setEmail(String email);

        void setLevel(String level);

        void setAddress(String address);
    }

    interface MemberInfoPresenterContract extends StatefulCallbacks {
    }
}
