/*
 * Pairs a ConfigArr with a float weight and an enabled flag; all three are set in the constructor
 * and read through getters.
 */
package app.vote.config;

import com.brabezo.www.app.vote.ConfigArr;

public class ConfigWeight {
    public ConfigArr config;
    public float weight;
    public boolean enabled;
    public ConfigWeight(ConfigArr config, float weight, boolean enabled) {
        this.config = config;
        this.weight = weight;
        this.enabled = enabled;
    }
    public ConfigArr getConfig() {
        return config;
    }
    public float getWeight() {
        return weight;
    }
    public boolean isEnabled() {
        return enabled;
    }
}
