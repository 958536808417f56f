/*
 * Contract for allergy records: create, read one or all, update, and delete by id. Each call
 * returns Either an Exception on failure or the result.
 */
package app.chat;

import com.norrorex.chat.domain.entities.Allergy;

import java.util.List;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public interface AllergyApi {
  @NotNull
  Either<Exception, Unit> deleteAllergy(long id);

  @NotNull
  Either<Exception, Allergy> createAllergy(@NotNull Allergy allergy);

  @NotNull
  Either<Exception, List<Allergy>> getAllergies();

  @NotNull
  Either<Exception, Allergy> getAllergy(long id);

  @NotNull
  Either<Exception, Allergy> updateAllergy(@NotNull Allergy allergy);
}
