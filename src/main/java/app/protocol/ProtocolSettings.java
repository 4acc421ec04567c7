/*
 * Registry that maps each protocol message id to a constructor, and serves as the MessageFactory
 * that MessageInput asks for an empty message after it reads an id. A message whose id is not
 * registered here fails to read with an IOException, so every message the server can send must be
 * added to the map. Each createMessage call builds a fresh instance, so decoded messages share no
 * state.
 */
package app.protocol;

import app.common.client.api.RouteListResponse;
import app.common.client.api.RouteRequest;
import app.core.protocol.model.CardDetails;
import app.core.protocol.model.CardUpdateMessage;
import app.core.protocol.model.CreditCardInfo;
import app.core.protocol.model.LocationData;
import app.core.protocol.model.RoutePoint;
import app.core.protocol.model.ServerTextMessage;
import app.function.ValueProvider;
import app.messages.CardListRequest;
import app.messages.CardListResponse;
import app.messages.CardRequest;
import app.messages.CardResponse;
import app.messages.CardSessionEntry;
import app.messages.AvailabilityMessage;
import app.messages.CardSessionMessage;
import app.messages.CreditCardListMessage;
import app.messages.DocumentEntry;
import app.messages.DocumentRequest;
import app.messages.DocumentsRequest;
import app.messages.DocumentsResponse;
import app.messages.EntityRemovedMessage;
import app.messages.HeatmapMessage;
import app.messages.OrderFinishedMessage;
import app.messages.ProfileRequest;
import app.messages.ProfileResponse;
import app.messages.RoutePointRequest;
import app.messages.ScheduledJobsMessage;
import app.messages.WorkProfileRequest;
import app.messages.SignInRequest;
import app.messages.SignInResponse;
import app.messages.SmsPasswordRequest;
import app.messages.SmsPasswordResponse;
import app.messages.SocialLinkingRequest;
import app.messages.SocialLinkingResponse;
import app.proto.Message;
import app.proto.MessageFactory;
import app.proto.msg.Envelope;
import app.proto.msg.PingMessage;
import app.proto.msg.PongMessage;
import app.proto.msg.ResponseMessage;
import app.proto.msg.TimeMessage;
import app.taxi.driver.flow.state.FlowState;

import e.f.a.k.j.Money;
import e.f.e.d.StatusRequest;
import e.f.e.f.e.DriverOrder;
import e.f.e.i.PointReachedRequest;
import e.f.e.i.OrderAnswer;

import java.util.HashMap;
import java.util.Map;

/**
 * The messages of the app's protocol, by id.
 */
public class ProtocolSettings implements MessageFactory {
    /**
     * Each key must equal the getId value of the class its entry builds, because writers put getId
     * on the wire and readers look it up here; a second put for the same id replaces the first.
     */
    public final Map<Integer, ValueProvider<Message>> messages = new HashMap<>();

    /**
     * The order of the puts does not matter; only the pairs of id and class do.
     */
    public ProtocolSettings() {
        // The framework's own messages, Envelope 2, TimeMessage 3, ResponseMessage 4, PingMessage
        // 6 and PongMessage 7, match the ids their getId methods return.
        messages.put(2, Envelope::new);
        messages.put(3, TimeMessage::new);
        messages.put(6, PingMessage::new);
        messages.put(4, ResponseMessage::new);
        messages.put(7, PongMessage::new);
        // Removing any entry below makes every incoming message with that id fail to decode.
        messages.put(31, CardUpdateMessage::new);
        messages.put(40, RoutePoint::new);
        messages.put(41, LocationData::new);
        messages.put(42, RoutePointRequest::new);
        messages.put(128, ServerTextMessage::new);
        messages.put(200, EntityRemovedMessage::new);
        messages.put(252, CardListRequest::new);
        messages.put(253, CardListResponse::new);
        messages.put(254, CreditCardListMessage::new);
        messages.put(255, CreditCardInfo::new);
        messages.put(256, CardDetails::new);
        messages.put(300, SmsPasswordRequest::new);
        messages.put(301, SmsPasswordResponse::new);
        messages.put(302, SignInRequest::new);
        messages.put(303, SignInResponse::new);
        messages.put(320, SocialLinkingRequest::new);
        messages.put(321, SocialLinkingResponse::new);
        messages.put(500, HeatmapMessage::new);
        messages.put(501, AvailabilityMessage::new);
        messages.put(502, ScheduledJobsMessage::new);
        messages.put(503, OrderFinishedMessage::new);
        messages.put(600, FlowState::new);
        messages.put(650, RouteRequest::new);
        messages.put(651, RouteListResponse::new);
        messages.put(910, CardRequest::new);
        messages.put(911, CardResponse::new);
        messages.put(918, CardSessionMessage::new);
        messages.put(919, CardSessionEntry::new);
        messages.put(960, ProfileRequest::new);
        messages.put(961, WorkProfileRequest::new);
        messages.put(962, ProfileResponse::new);
        messages.put(963, DocumentsRequest::new);
        messages.put(964, DocumentRequest::new);
        messages.put(965, DocumentsResponse::new);
        messages.put(966, DocumentEntry::new);
        messages.put(980, DriverOrder::new);
        messages.put(981, StatusRequest::new);
        messages.put(982, OrderAnswer::new);
        messages.put(983, PointReachedRequest::new);
        messages.put(984, Money::new);
    }

    @Override
    public Message createMessage(int id) {
        // The map is public and mutable, so entries added after construction are served too.
        ValueProvider<Message> constructor = messages.get(id);
        // Returns null for an unknown id, and MessageInput.readMessage turns that into an
        // IOException.
        return constructor == null ? null : constructor.get();
    }
}
