/*
 * Registers the profile area's layouts with a BindingRegistry. Each entry passes the R.layout id,
 * the layout's name as a string, and a constructor reference of the binding class, which is not
 * always from app.databinding.
 */
package app.databinding.mapper;

import com.elveria.sheshu.R;
import app.databinding.PersonIntroduceTitleBindingImpl;
import app.databinding.TabItemBindingImpl;
import com.example.app.databinding.ActivityAboutBindingImpl;
import app.databinding.CancelAccountActBindingImpl;
import app.databinding.CancelAccountConfirmBindingImpl;
import app.databinding.FollowAndFansFragmentBindingImpl;
import app.databinding.FragmentFeedbackBindingImpl;
import d.app.main.databinding.PersionSettingActivityBindingImpl;
import app.databinding.PersonIntroduceActBindingImpl;
import app.databinding.PersonNicknameActBindingImpl;
import app.databinding.HomepageMeFragmentBindingImpl;
import app.databinding.OtherPersonActBindingImpl;

/** Data bindings of the profile area's screens: one line per layout (genbinding.py --mapper adds them). */
final class ProfileMappers implements AreaBindings {
    @Override
    public void register(BindingRegistry r) {
        r.add(R.layout.person_introduce_title, "person_introduce_title", PersonIntroduceTitleBindingImpl::new);
        // my_tablayout_item is bound to TabItemBindingImpl, a name that does not follow the
        // layout's.
        r.add(R.layout.my_tablayout_item, "my_tablayout_item", TabItemBindingImpl::new);
        // about_activity takes ActivityAboutBindingImpl from a different package than its
        // neighbours.
        r.add(R.layout.about_activity, "about_activity", ActivityAboutBindingImpl::new);
        r.add(R.layout.cancel_account_act, "cancel_account_act", CancelAccountActBindingImpl::new);
        r.add(R.layout.cancel_account_confirm, "cancel_account_confirm", CancelAccountConfirmBindingImpl::new);
        r.add(R.layout.follow_and_fans_fragment, "follow_and_fans_fragment", FollowAndFansFragmentBindingImpl::new);
        // The layout feedback is bound to FragmentFeedbackBindingImpl.
        r.add(R.layout.feedback, "feedback", FragmentFeedbackBindingImpl::new);
        // The binding class comes from d.app.main.databinding. The layout name
        // persion_setting_activity is used as it stands.
        r.add(R.layout.persion_setting_activity, "persion_setting_activity", PersionSettingActivityBindingImpl::new);
        r.add(R.layout.person_introduce_act, "person_introduce_act", PersonIntroduceActBindingImpl::new);
        r.add(R.layout.person_nickname_act, "person_nickname_act", PersonNicknameActBindingImpl::new);
        r.add(R.layout.homepage_me_fragment, "homepage_me_fragment", HomepageMeFragmentBindingImpl::new);
        r.add(R.layout.other_person_act, "other_person_act", OtherPersonActBindingImpl::new);
        // genbinding: entries above
    }
}
