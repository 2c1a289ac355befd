/* Stand-in for the AndEngine engine (not served here): a plain replacement so the game runs without GL. */
package org.andengine.entity;

/** What the modifiers and touch areas use of an entity. */
public interface IEntity {
    float getX();

    float getY();

    void setY(float pY);

    void setAlpha(float pAlpha);

    void setScale(float pScale);

    void setRotation(float pRotation);
}
