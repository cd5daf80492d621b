/*
 * Runs an AndEngine game activity that shows an empty green scene. It uses a landscape 800x480
 * camera with music and sound enabled. The engine is built in onLoadEngine, and onLoadScene
 * supplies the scene. There are no resources to load, and nothing happens on completion.
 */
package com.norvirel.river_crossing_puzzle;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class LevelsActivity extends BaseGameActivity{
    private Camera camera;
    private Scene scene;


    @Override
    public Engine onLoadEngine() {
        camera = new Camera(0, 0, 800, 480);
        // FillResolutionPolicy stretches the 800x480 camera to fill the whole screen without
        // keeping its aspect ratio.
        EngineOptions engineOptions = new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE, new FillResolutionPolicy(), camera)
                .setNeedsMusic(true)
                .setNeedsSound(true);

        // Touch events are delivered on the engine's update thread, so handlers can change scene
        // entities without crossing threads.
        engineOptions.getTouchOptions().setRunOnUpdateThread(true);
        return new Engine(engineOptions);
    }

    @Override
    public void onLoadResources() {

    }

    @Override
    public Scene onLoadScene() {
        scene = new Scene();
        // The colour channels run from 0 to 1, so (0, 1, 0) is full green.
        scene.setBackground(new ColorBackground(0,1,0));
        return scene;
    }

    @Override
    public void onLoadComplete() {

    }
}
