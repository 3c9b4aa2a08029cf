/*
 * Declares how an NpcPromotionsFragment receives its injected dependencies.
 */
package app.npc.di;

public interface NpcPromotionFragmentInjector {
    void inject(NpcPromotionsFragment npcPromotionsFragment);
}
