/*
 * Implemented once for each effect parameter, which applies the percentage it receives.
 */
package intensity;

/** Sets one parameter of an effect from a seek bar value of 0 to 100. */
public interface IntensityControl {
    void adjust(int percentage);
}
