package com.elveria.sheshu.function.jalrobex.utils;

import com.elveria.sheshu.http.module.arg.ArgGamesVO;
import com.elveria.sheshu.http.module.arg.Stage;

import java.util.List;

/**
 * Where an ARG game stands in time. Game and stage times are epoch seconds. A stage is unlocked
 * once it has begun; the current stage is the latest unlocked one (the first stage before any has
 * begun); a game is open between its begin and end. Its players may go into it (canJoin).
 */
public final class ArgStageUtils {

    private ArgStageUtils() {
    }

    private static long now() {
        return System.currentTimeMillis() / 1000L;
    }

    public static boolean isStageUnlocked(Stage stage) {
        return stage != null && stage.getBegin_timestamp() != null && now() >= stage.getBegin_timestamp();
    }

    /** The stage the game is at among {@code stages}, or null for none. */
    private static Stage currentStage(List<Stage> stages) {
        if (stages == null || stages.isEmpty()) {
            return null;
        }
        Stage current = null;
        for (Stage stage : stages) {
            if (isStageUnlocked(stage)
                    && (current == null || stage.getBegin_timestamp() >= current.getBegin_timestamp())) {
                current = stage;
            }
        }
        return current != null ? current : stages.get(0);
    }

    public static boolean isCurrentStage(Stage stage, List<Stage> stages) {
        return stage != null && stage == currentStage(stages);
    }

    public static boolean isCurrentStageUnlocked(List<Stage> stages) {
        return isStageUnlocked(currentStage(stages));
    }

    /** Whether the game is running now: begun and not yet ended. */
    public static boolean isOpen(ArgGamesVO game) {
        if (game == null || game.getBegin_timestamp() <= 0) {
            return false;
        }
        long now = now();
        return now >= game.getBegin_timestamp() && (game.getEnd_timestamp() <= 0 || now <= game.getEnd_timestamp());
    }

    /** Whether the current user can go into the game, running or ended: they signed up for it (a player). */
    public static boolean canJoin(ArgGamesVO game) {
        return game != null && game.isIs_join();
    }

    /** Same as {@link #canJoin(ArgGamesVO)}. */
    public static boolean canEnter(ArgGamesVO game) {
        return canJoin(game);
    }
}
