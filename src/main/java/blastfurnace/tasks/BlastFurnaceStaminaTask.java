package blastfurnace.tasks;

import gg.normetro.minigames.SquireBlastFurnaceConfig;

import java.util.Objects;

import javax.inject.Inject;

import net.runelite.api.Player;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.movement.Movement;

public class BlastFurnaceStaminaTask {

    @Inject
    private SquireBlastFurnaceConfig config;
    @Inject
    private SmithingProfitCalculator energyTracker;
    private final static WorldPoint spot = new WorldPoint(1942, 4967, 0);

    private boolean waitingForBars = false;

    // True when stamina use is disabled or run energy stays above the configured threshold
    public boolean hasEnoughRunEnergy() {
        return config.useStams() ? Movement.getRunEnergy() - energyTracker.getTripEnergyUse() > config.requireStaminaThreshold() : true;
    }

    // True while the player stands within two tiles of the spot
    public boolean isNearSpot() {
        final Player player = Players.getLocal();
        if (Objects.isNull(player)) {
            return false;
        }
        return player.getWorldLocation().distanceTo(spot) < 2;
    }

    public boolean isWaitingForBars() {
        return this.waitingForBars;
    }

    public BlastFurnaceStaminaTask setWaitingForBars(boolean waitingForBars) {
        this.waitingForBars = waitingForBars;
        return this;
    }
}
