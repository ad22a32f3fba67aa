/*
 * Base class for every game screen, bound at construction to the Game that supplies its services.
 * Subclasses implement frame update and paint, lifecycle hooks and back-button handling.
 */
package name.cher.framework;

public abstract class Screen {
    protected final Game game;

    public Screen(Game game) {
        this.game = game;
    }

    public abstract void update(float deltaTime);

    public abstract void paint(float deltaTime);

    public abstract void pause();

    public abstract void resume();

    public abstract void dispose();

    public abstract void backButton();
}
