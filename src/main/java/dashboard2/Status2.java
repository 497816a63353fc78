/*
 * Two-state status with shared Active and Idle singletons; instances made through the public
 * constructors are not equal to those singletons.
 */
package dashboard2;

public interface Status2 {

    final class Active implements Status2 {
        public static final Active instance = new Active();

        public Active() {
            super();

        }

    }
    final class Idle implements Status2 {
        public static final Idle instance = new Idle();

        public Idle() {
            super();

        }

    }

}
