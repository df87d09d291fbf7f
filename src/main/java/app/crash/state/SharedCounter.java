/*
 * Holds one lazily created shared instance whose public count starts at zero.
 */
package app.crash.state;

public class SharedCounter {
    public long count = 0;
    private static SharedCounter instance;
    public static SharedCounter getInstance(){
        if(instance == null){
            instance = new SharedCounter();
        }
        return instance;
    }

}
