/*
 * Runs an animated tutorial whose content depends on the current stage. On entering, it finds the
 * stage's position in MyStages.TUTORIAL_STAGE and calls the matching tutorial_N method. It then
 * starts the bird's flapping animation and attaches two idle particle emitters to the bird. Each
 * tutorial method shows its own bound nodes and runs two endless actions on the bird at once: a
 * steady rightward drift, and a loop that snaps the bird back to a start point with Place and
 * replays a scripted path. CallFunc steps in that loop switch the hand, arrow, tap, obstacle,
 * particle or label state at fixed moments. The play and back buttons leave the scene for the
 * playing or stage layout.
 */
package iec.flychicken.cocos.java.controller;

import iec.flychicken.cocos.java.mymap.MyStages;

import org.telvonex.Director;
import org.telvonex.base.Ref;
import org.telvonex.d2.Label;
import org.telvonex.d2.Sprite;
import org.telvonex.d2.action.CallFunc;
import org.telvonex.d2.action.DelayTime;
import org.telvonex.d2.action.EaseSineIn;
import org.telvonex.d2.action.EaseSineInOut;
import org.telvonex.d2.action.FadeOut;
import org.telvonex.d2.action.MoveBy;
import org.telvonex.d2.action.Place;
import org.telvonex.d2.action.RepeatForever;
import org.telvonex.d2.action.RotateTo;
import org.telvonex.d2.action.ScaleTo;
import org.telvonex.d2.action.Sequence;
import org.telvonex.editor.cce.Action;
import org.telvonex.editor.cce.Bind;
import org.telvonex.editor.cce.NodeController;
import org.telvonex.editor.cce.NodeReader;
import org.telvonex.math.Vec2;
import org.telvonex.particle.ParticleSystemQuad;

public class TutorialSceneController1 extends NodeController {

    @Bind
    public Sprite hand;
    @Bind
    public Sprite tap;
    @Bind
    public Sprite arrow_1;
    @Bind
    public Sprite bird;
    @Bind
    public Sprite ivy_3;
    @Bind
    public Sprite ivy_4;
    @Bind
    public Sprite obstacle_3;
    @Bind
    public Sprite obstacle_4;
    @Bind
    public Sprite flower_5;
    @Bind
    public Sprite flower_6;
    @Bind
    public Sprite flower_8_1;
    @Bind
    public Sprite flower_8_2;
    @Bind
    public Sprite bg_frame_top_1;
    @Bind
    public Sprite bg_frame_top_2;
    @Bind
    public Sprite spider;
    /**
     * These two emitters are not bound but created in onEnter. tutorial_2's callbacks read them
     * when they fire, so both fields must be set by then.
     */
    ParticleSystemQuad particle_1_0;
    ParticleSystemQuad particle_1_1;
    @Bind
    public Sprite speed_up_2;
    @Bind
    public Sprite spot_9;
    @Bind
    public Label label_9;
    @Bind
    public Sprite icon_9;

    long systemStart = 0;

    @Override
    public void onEnter() {
        super.onEnter();

        // Stays -1 when stageNow matches no tutorial stage. Then no tutorial method runs, but the
        // bird animation and emitters are still set up. Example: if stageNow equals
        // TUTORIAL_STAGE[0], the result is 1 and tutorial_1 runs. The break keeps the lowest index
        // when a stage appears twice.
        int tutorialNumber = -1;
        for(int i = 0; i < MyStages.TUTORIAL_STAGE.length; i++) {
            if(PlayingSceneController.stageNow == MyStages.TUTORIAL_STAGE[i]) {
                tutorialNumber = (i+1);
                break;
            }
        }

        // Only numbers 1 to 9 have a method, so a match at index 9 or higher runs nothing.
        if(tutorialNumber == 1) tutorial_1();
        else if(tutorialNumber == 2) tutorial_2();
        else if(tutorialNumber == 3) tutorial_3();
        else if(tutorialNumber == 4) tutorial_4();
        else if(tutorialNumber == 5) tutorial_5();
        else if(tutorialNumber == 6) tutorial_6();
        else if(tutorialNumber == 7) tutorial_7();
        else if(tutorialNumber == 8) tutorial_8();
        else if(tutorialNumber == 9) tutorial_9();

        // The flapping animation runs alongside the movement actions that the tutorial method
        // already started.
        bird.runAction(NodeReader.create().readAnimation("animates/bird_flying.cce"));

        // Both emitters use the same effect. As children of the bird, they move with it.
        particle_1_0 = ParticleSystemQuad.create("particles/speed_up_2.plist");
        particle_1_1 = ParticleSystemQuad.create("particles/speed_up_2.plist");
        bird.addChild(particle_1_0);
        bird.addChild(particle_1_1);

        // One emitter draws in front of the bird and one behind it.
        particle_1_0.setZOrder(2);
        particle_1_1.setZOrder(-1);

        // Both emitters get identical position type, position and scale, so they overlap exactly.
        particle_1_0.setPositionType(0);
        particle_1_1.setPositionType(0);

        particle_1_0.setPosition(50, 35);
        particle_1_1.setPosition(50, 35);
        particle_1_0.setScale(1, 1);
        particle_1_1.setScale(1, 1);

        // Zero particles keeps both emitters idle. Only tutorial_2's accelerate step raises them
        // to 200, and its normal step sets them back to 0.
        particle_1_0.setTotalParticles(0);
        particle_1_1.setTotalParticles(0);
    }

    /**
     * Teaches tapping. Each cycle starts at (300,300), sinks 80 in 0.7s and switches the hand to
     * hold, the arrow to up and shows tap. After a 0.2s pause it rises 160 in 1.4s, restores the
     * hand, arrow and tap, then sinks 80 in 0.7s. The net vertical move is -80+160-80 = 0, and one
     * cycle lasts 0.7+0.2+1.4+0.7 = 3.0s.
     */
    public void tutorial_1() {
        hand.runAction(NodeReader.create().readAnimation("animates/action_hand_normal.cce"));
        hand.setVisible(true);
        tap.runAction(NodeReader.create().readAnimation("animates/action_tap1.cce"));
        tap.setVisible(false);
        arrow_1.runAction(NodeReader.create().readAnimation("animates/action_arrow_down.cce"));
        arrow_1.setVisible(true);

        float timeOneRun = 0.7f;

        // At 120 per second the drift moves the bird 360 right during a 3.0s cycle, until the next
        // Place resets x to 300.
        RepeatForever bird_towards = RepeatForever.create(MoveBy.create(1.f, new Vec2(120, 0)));
        RepeatForever bird_fly_up_down = RepeatForever.create(Sequence.create(Place.create(new Vec2(300,300)), Sequence.create(
                EaseSineInOut.create(MoveBy.create(timeOneRun, new Vec2(0, -80))),
                new CallFunc(){
                    @Override
                    public void execute() {
                        super.execute();

                        hand.runAction(NodeReader.create().readAnimation("animates/action_hand_hold.cce"));
                        arrow_1.runAction(NodeReader.create().readAnimation("animates/action_arrow_up.cce"));
                        tap.setVisible(true);
                    }
                },
                DelayTime.create(0.2f),
                EaseSineInOut.create(MoveBy.create(timeOneRun * 2, new Vec2(0, 160))),
                new CallFunc(){
                    @Override
                    public void execute() {
                        super.execute();

                        hand.runAction(NodeReader.create().readAnimation("animates/action_hand_normal.cce"));
                        arrow_1.runAction(NodeReader.create().readAnimation("animates/action_arrow_down.cce"));
                        tap.setVisible(false);
                    }
                },
                EaseSineInOut.create(MoveBy.create(timeOneRun, new Vec2(0, -80)))
        )));

        // Both actions run on the bird at the same time. The drift changes x continuously, and
        // Place in the loop resets both coordinates at the start of every cycle.
        bird.runAction(bird_towards);
        bird.runAction(bird_fly_up_down);
    }

    /**
     * Teaches speeding up. The normal step hides speed_up_2, idles the emitters and shows the
     * plain hand, then waits 0.6s. The accelerate step shows speed_up_2, switches the hand to
     * forward and turns on 200 particles per emitter. It then waits 0.2s and moves the bird 180
     * right over 1.2s. One cycle lasts 0.6+0.2+1.2 = 2.0s, during which the 80-per-second drift
     * adds 160 more.
     */
    public void tutorial_2 () {
        hand.setVisible(true);

        RepeatForever bird_towards = RepeatForever.create(MoveBy.create(1.f, new Vec2(80, 0)));

        float timeOneRun = 0.4f;
        Sequence normal = Sequence.create(new CallFunc() {
            @Override
            public void execute() {
                speed_up_2.setVisible(false);

                super.execute();

                particle_1_0.setTotalParticles(0);
                particle_1_1.setTotalParticles(0);

                // Stopping the hand's actions first keeps the previous hand animation from running
                // alongside the new one.
                hand.stopAllActions();
                hand.runAction(NodeReader.create().readAnimation("animates/action_hand_normal.cce"));
            }
        }, DelayTime.create(timeOneRun * 1.5f));
        Sequence accelerate = Sequence.create(new CallFunc() {
            @Override
            public void execute() {
                speed_up_2.setVisible(true);

                super.execute();

                hand.stopAllActions();
                hand.runAction(NodeReader.create().readAnimation("animates/action_hand_forward.cce"));

                particle_1_0.setTotalParticles(200);
                particle_1_1.setTotalParticles(200);
            }
        }, DelayTime.create(0.2f), MoveBy.create(timeOneRun * 3, new Vec2(180, 0)));
        RepeatForever bird_fly_up_down = RepeatForever.create(Sequence.create(Place.create(new Vec2(300,300)), Sequence.create(
                normal,
                accelerate
        )));

        bird.runAction(bird_towards);
        bird.runAction(bird_fly_up_down);
    }

    /**
     * Same 3.0s up-and-down path and hand/tap switching as tutorial_1, but without the arrow, and
     * with ivy_3 and obstacle_3 shown.
     */
    public void tutorial_3() {
        hand.runAction(NodeReader.create().readAnimation("animates/action_hand_normal.cce"));
        hand.setVisible(true);
        tap.runAction(NodeReader.create().readAnimation("animates/action_tap1.cce"));
        tap.setVisible(false);
        ivy_3.setVisible(true);
        obstacle_3.setVisible(true);

        float timeOneRun = 0.7f;

        RepeatForever bird_towards = RepeatForever.create(MoveBy.create(1.f, new Vec2(120, 0)));
        RepeatForever bird_fly_up_down = RepeatForever.create(Sequence.create(Place.create(new Vec2(300,300)), Sequence.create(
                EaseSineInOut.create(MoveBy.create(timeOneRun, new Vec2(0, -80))),
                new CallFunc(){
                    @Override
                    public void execute() {
                        super.execute();

                        hand.runAction(NodeReader.create().readAnimation("animates/action_hand_hold.cce"));
                        tap.setVisible(true);
                    }
                },
                DelayTime.create(0.2f),
                EaseSineInOut.create(MoveBy.create(timeOneRun * 2, new Vec2(0, 160))),
                new CallFunc(){
                    @Override
                    public void execute() {
                        super.execute();

                        hand.runAction(NodeReader.create().readAnimation("animates/action_hand_normal.cce"));
                        tap.setVisible(false);
                    }
                },
                EaseSineInOut.create(MoveBy.create(timeOneRun, new Vec2(0, -80)))
        )));

        bird.runAction(bird_towards);
        bird.runAction(bird_fly_up_down);
    }

    /**
     * Shows a closing gap with no hand prompts. At the start of each cycle, ivy_4 is reset to
     * (390,384) and obstacle_4 to (562,180) before they move. Without these resets, their 30-unit
     * MoveBy offsets would pile up from cycle to cycle.
     */
    public void tutorial_4() {
        ivy_4.setVisible(true);
        obstacle_4.setVisible(true);

        bg_frame_top_1.setVisible(true);
        bg_frame_top_2.setVisible(true);

        float timeOneRun = 0.7f;

        RepeatForever bird_towards = RepeatForever.create(MoveBy.create(1.f, new Vec2(120, 0)));
        RepeatForever bird_fly_up_down = RepeatForever.create(Sequence.create(Place.create(new Vec2(300,300)), Sequence.create(
                new CallFunc(){
                    @Override
                    public void execute() {
                        super.execute();

                        ivy_4.setPosition(390, 384);
                        obstacle_4.setPosition(562, 180);

                        // The ivy drops 30 over 0.4s while the bird sinks. The obstacle rises 30
                        // only after the 0.7s sink and the 0.2s pause.
                        ivy_4.runAction(MoveBy.create(0.4f, new Vec2(0, -30)));
                    }
                },
                EaseSineInOut.create(MoveBy.create(timeOneRun, new Vec2(0, -80))),
                DelayTime.create(0.2f),
                new CallFunc(){
                    @Override
                    public void execute() {
                        super.execute();

                        obstacle_4.runAction(MoveBy.create(0.4f, new Vec2(0, 30)));
                    }
                },
                EaseSineInOut.create(MoveBy.create(timeOneRun * 2, new Vec2(0, 160))),
                EaseSineInOut.create(MoveBy.create(timeOneRun, new Vec2(0, -80)))
        )));

        bird.runAction(bird_towards);
        bird.runAction(bird_fly_up_down);
    }

    /**
     * Each cycle puts the bird at (300,350) and waits 0.6s. It then starts the flower animation
     * and a separate bird sequence: a 0.8s wait, a 0.4s ease down of 130, then a Place to
     * (-1000,-1000) that takes the bird out of view. That sequence takes 1.2s, which fits inside
     * the 3.5s wait, so each cycle lasts 4.1s before the bird reappears.
     */
    public void tutorial_5() {
        flower_5.setVisible(true);

        RepeatForever bird_action = RepeatForever.create(Sequence.create(Place.create(new Vec2(300,350)), DelayTime.create(0.6f), new CallFunc(){
            @Override
            public void execute() {
                super.execute();

                flower_5.runAction(NodeReader.create().readAnimation("animates/flower_gravitation_tutorial.cce"));
                bird.runAction(Sequence.create(DelayTime.create(0.8f), EaseSineIn.create(MoveBy.create(0.4f, new Vec2(0,-130))), Place.create(new Vec2(-1000,-1000))));
            }
        }, DelayTime.create(3.5f)));
        RepeatForever bird_towards = RepeatForever.create(MoveBy.create(1.f, new Vec2(120, 0)));

        bird.runAction(bird_towards);
        bird.runAction(bird_action);
    }

    /**
     * The bird rises 130 in 0.8s and falls 130 in 1s after a 0.6s wait, a 2.4s cycle. The flower
     * animation is started once, outside the loop. The drift here is 190 per 1.2s.
     */
    public void tutorial_6() {
        flower_6.setVisible(true);
        flower_6.runAction(NodeReader.create().readAnimation("animates/flower_repulsion_tutorial.cce"));

        RepeatForever bird_action = RepeatForever.create(Sequence.create(Place.create(new Vec2(300,300)), DelayTime.create(0.6f),
                EaseSineInOut.create(MoveBy.create(0.8f, new Vec2(0,130))),
                EaseSineInOut.create(MoveBy.create(1f, new Vec2(0,-130)))
                ));
        RepeatForever bird_towards = RepeatForever.create(MoveBy.create(1.2f, new Vec2(190, 0)));

        bird.runAction(bird_towards);
        bird.runAction(bird_action);
    }

    public void tutorial_7() {
        spider.setVisible(true);
        // The spider swings to -35, across to 35 and back to 0 over 0.75+1.5+0.75 = 3.0s, the same
        // length as the bird's cycle below.
        spider.runAction(RepeatForever.create(Sequence.create(RotateTo.create(0.75f, -35), RotateTo.create(1.5f, 35), RotateTo.create(0.75f, 0))));

        // The bird's moves add up to -30+140-95 = +15 per cycle. That offset never builds up,
        // because Place resets the bird at the start of each 3.0s cycle.
        RepeatForever bird_action = RepeatForever.create(Sequence.create(Place.create(new Vec2(300,300)),
                EaseSineInOut.create(MoveBy.create(0.5f, new Vec2(0,-30))),
                EaseSineInOut.create(MoveBy.create(1.4f, new Vec2(0,140))),
                EaseSineInOut.create(MoveBy.create(1.1f, new Vec2(0,-95)))
        ));
        RepeatForever bird_towards = RepeatForever.create(MoveBy.create(1.f, new Vec2(120, 0)));

        bird.runAction(bird_towards);
        bird.runAction(bird_action);
    }

    /**
     * Both flowers play the same animation, while the bird repeats tutorial_1's 3.0s path without
     * any hand or tap prompts.
     */
    public void tutorial_8() {
        flower_8_1.setVisible(true);
        flower_8_2.setVisible(true);

        flower_8_1.runAction(NodeReader.create().readAnimation("animates/flower_gravitation_tutorial_2.cce"));
        flower_8_2.runAction(NodeReader.create().readAnimation("animates/flower_gravitation_tutorial_2.cce"));

        float timeOneRun = 0.7f;

        RepeatForever bird_towards = RepeatForever.create(MoveBy.create(1.f, new Vec2(120, 0)));
        RepeatForever bird_fly_up_down = RepeatForever.create(Sequence.create(Place.create(new Vec2(300,300)), Sequence.create(
                EaseSineInOut.create(MoveBy.create(timeOneRun, new Vec2(0, -80))),
                DelayTime.create(0.2f),
                EaseSineInOut.create(MoveBy.create(timeOneRun * 2, new Vec2(0, 160))),
                EaseSineInOut.create(MoveBy.create(timeOneRun, new Vec2(0, -80)))
        )));

        bird.runAction(bird_towards);
        bird.runAction(bird_fly_up_down);
    }

    /**
     * The bird only drifts right from (300,300). The 3.0s cycle moves spot_9 instead, with label_9
     * counting from "x 0" to "x 1" halfway through.
     */
    public void tutorial_9() {
        spot_9.setVisible(true);
        label_9.setVisible(true);
        icon_9.setVisible(true);

        RepeatForever bird_towards = RepeatForever.create(MoveBy.create(1.f, new Vec2(120, 0)));
        RepeatForever bird_fly_up_down = RepeatForever.create(Sequence.create(Place.create(new Vec2(300,300)), new CallFunc() {
            @Override
            public void execute() {
                // Restoring scale, opacity and position here undoes the previous cycle's ScaleTo
                // and FadeOut. Without this, the spot would stay doubled in size and invisible.
                super.execute();

                label_9.setString("x 0");
                spot_9.setScale(1);
                spot_9.setOpacity(255);
                spot_9.setPosition(615, 382);
                spot_9.runAction(MoveBy.create(1.5f, new Vec2(-60, -80)));
            }
        }, DelayTime.create(1.5f), new CallFunc() {
            @Override
            public void execute() {
                super.execute();

                label_9.setString("x 1");
                // All three actions run at once. The spot fades fully and reaches scale 2 after
                // 1s, while the 1.5s move continues until the next reset.
                spot_9.runAction(MoveBy.create(1.5f, new Vec2(30, -60)));
                spot_9.runAction(ScaleTo.create(1.f, 2));
                spot_9.runAction(FadeOut.create(1.f));
            }
        }, DelayTime.create(1.5f)));

        bird.runAction(bird_towards);
        bird.runAction(bird_fly_up_down);
    }
    @Override
    public void onExit() {
        super.onExit();
    }

    @Override
    public void onUpdate(float deltaTimeCount) {

    }

    /**
     * On touch-up of the node bound as playButton, the current scene is replaced with one read
     * from the playing layout.
     */
    @Bind("playButton")
    @Action(Action.ActionType.WidgetTouchUp)
    public void onPlayClicked(Ref sender) {
        Director.getInstance().replaceScene(NodeReader.create().readScene("layouts/playing.cce"));
    }

    /**
     * Touch-up on backButton returns to a scene read from the stage layout.
     */
    @Bind("backButton")
    @Action(Action.ActionType.WidgetTouchUp)
    public void onBackClicked(Ref sender) {
        Director.getInstance().replaceScene(NodeReader.create().readScene("layouts/stage.cce"));
    }

}
