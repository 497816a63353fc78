/*
 * Models a usage state as one of three shapes: a Limited value carrying progress and max, or the
 * shared Unlimited and Unknown singletons. Limited has value equality over both fields. The other
 * two keep identity equality, so an instance built with their public constructor does not equal
 * their instance field.
 */
package dashboard2;

public interface UsageState {

    final class Limited implements UsageState {
        public Limited(long progress, long max) {
            super();
            this.progress = progress;
            this.max = max;

        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof UsageState.Limited)) {
                return false;
            }
            UsageState.Limited other = (UsageState.Limited) o;
            if (this.progress != other.progress) {
                return false;
            }
            return this.max == other.max;
        }

        @Override
        public final int hashCode() {
            // Hash is progress's hash times 31 plus max's hash; for example progress 2 and max 5
            // give 2*31+5 = 67, and equal Limited values always hash alike.
            int result = Long.hashCode(this.progress) * 31;
            return Long.hashCode(this.max) + result;
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("Limited(progress=");
            sb.append(this.progress);
            sb.append(", max=");
            sb.append(this.max);
            sb.append(')');
            return sb.toString();
        }

        public final long progress;
        public final long max;
    }
    final class Unlimited implements UsageState {
        public static final Unlimited instance = new Unlimited();

        public Unlimited() {
            super();

        }

    }

    final class Unknown implements UsageState {
        public static final Unknown instance = new Unknown();

        public Unknown() {
            super();

        }

    }

}
