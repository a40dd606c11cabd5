package core.shop.client.feature.mall.events;

/**
 * Carries no data; posted on the event bus after an order is booked, so mall screens can reload.
 */
public class MallRefreshEvent {
}
