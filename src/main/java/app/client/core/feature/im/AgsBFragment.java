package app.client.core.feature.im;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.arg.ArgGamesVO;

import app.util.JsonUtils;
import app.widget.event.WidgetEventFactory;

/**
 * A discussion group of an ARG game ("ags_b" groups): the group chat, with the settings page
 * (router code 65: members, notice, name, quit or dissolve) behind the title bar's right icon.
 */
public class AgsBFragment extends ChatFragment {

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleBar.setRightIcon(R.drawable.chat_settings_icon);
        titleBar.setOnRightClickListener(v -> openSettings());
    }

    private void openSettings() {
        if (chatInfo == null) {
            return;
        }
        Bundle args = getArguments();
        String vo = args == null ? null : args.getString("vo");
        WidgetEventFactory.Builder builder = new WidgetEventFactory.Builder(requireContext())
                .withItemCodeNumber(65)
                .putBundleValue("id", chatInfo.getId())
                .putBundleValue("vo", vo);
        ArgGamesVO game = vo == null ? null : JsonUtils.fromJson(vo, ArgGamesVO.class);
        if (game != null && game.getGame_id() != null) {
            builder.putBundleValue("game_id", game.getGame_id());
        }
        builder.open();
    }
}
