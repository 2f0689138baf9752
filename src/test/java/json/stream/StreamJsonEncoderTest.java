/*
 * Encodes one Pair of strings through StreamJsonEncoder with the polymorphic serializer of Any,
 * and expects a JSON object whose first key is the class discriminator, followed by the pair's own
 * fields. The encoder writes through a JsonComposer into a StringJsonWriter, so the whole output
 * can be compared as one string.
 */
package json.stream;

import static org.junit.Assert.assertEquals;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonEncoder;
import kotlinx.serialization.json.JsonKt;
import kotlinx.serialization.modules.SerializersModule;
import kotlinx.serialization.modules.SerializersModuleBuildersKt;

import org.junit.Test;

import output.JsonComposer;
import text.StringJsonWriter;

/** The streaming JSON writer. */
public class StreamJsonEncoderTest {
    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void aPolymorphicValueIsWrittenWithItsTypeFirst() {
        KSerializer<String> text = BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE);
        KClass any = Reflection.getOrCreateKotlinClass(Object.class);
        SerializersModule module = SerializersModuleBuildersKt.SerializersModule(builder -> {
            // Registers Pair as a subclass of Any; the serial name of PairSerializer, kotlin.Pair,
            // becomes the discriminator's value.
            builder.polymorphic(any, Reflection.getOrCreateKotlinClass(Pair.class), BuiltinSerializersKt.PairSerializer(text, text));
            // Kotlin builder lambdas written in Java must return Unit.
            return Unit.INSTANCE;
        });
        // Starts from the defaults, whose discriminator key is type, and adds the module so that
        // Pair is known under Any.
        Json json = JsonKt.Json(Json.Default, builder -> {
            builder.setSerializersModule(module);
            return Unit.INSTANCE;
        });
        StringJsonWriter out = new StringJsonWriter();
        new StreamJsonEncoder(new JsonComposer(out), json, WriteMode.OBJ, new JsonEncoder[WriteMode.values().length])
                .encodeSerializableValue(new PolymorphicSerializer(any), new Pair<>("a", "b"));

        assertEquals("{\"type\":\"kotlin.Pair\",\"first\":\"a\",\"second\":\"b\"}", out.toString());
    }
}
