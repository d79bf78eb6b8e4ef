package stubserver;

/**
 * Test-only: marks an unpaid order of the stand-in server paid, as a payment provider's notice
 * would. The server itself offers no way to pay.
 */
public final class Payments {
    private Payments() {
    }

    public static void markPaid(State state, String orderCode) {
        synchronized (state) {
            state.sweep();
            State.Order o = state.orders.get(orderCode);
            if (o == null || o.status != 1) throw new IllegalStateException("order " + orderCode + " is not unpaid");
            state.complete(o, o.payChannel == null ? "微信支付" : o.payChannel);
        }
    }
}
