/*
 * One class whose behaviour is chosen by kind, with two untyped fields, first and second, whose
 * meaning depends on kind. Each constructor sets them, and each method casts them without checks,
 * so only the methods that match the constructor's kind are usable. Kind 2 is a map from work id
 * to token, guarded by a lock held in first. Kind 4 lazily builds a read-only copy of a HashMap.
 * The default int kind holds per-thread values in an AtomicReference. Kinds 9 and 10 update and
 * cancel pack sessions in a z0_2 store. Kinds 5 and 6, the default branch of b(), and kind 12
 * handle task completion, parcel calls and navigation.
 */
package camera2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.o_2;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import app.oblanex.d2_2;
import app.oblanex.f1_2;
import app.oblanex.f2_2;
import app.oblanex.m0_2;
import app.oblanex.t0_2;
import app.oblanex.u0_2;
import app.oblanex.v0_2;
import app.oblanex.w0_2;
import app.oblanex.x0_2;
import app.oblanex.y0_2;
import app.oblanex.z0_2;
import app.oblanex.z1_2;

import ha.p_2;
import ha.r_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import kc.v_2;
import kc.y_2;

import app.work2.s_2;

import r4.u_2;

import wa.Task;

import app.util2.q_2;

public class MultiTaskHandler implements h8.b_2.a_2, wa.c_2, ca.l_2, y0_2, y_2 {
	/**
	 * Fixed at construction; it selects both the branch inside a() and b() and the types held by
	 * first and second.
	 */
	public final int kind;
	public Object first;
	public Object second;

	/**
	 * Kind 2 puts a lock object in first and a LinkedHashMap in second. Kind 4 puts a HashMap in
	 * first and leaves second null, which getTaskMap relies on. Kind 8 leaves both fields null.
	 * Any other kind stores an AtomicReference seeded with k1.d_2.a, plus a lock object.
	 */
	public MultiTaskHandler(int kind) {
		this.kind = kind;
		if (kind != 2) {
			if (kind != 4) {
				if (kind != 8) {
					this.first = new AtomicReference<>(k1.d_2.a);
					this.second = new Object();
				}
				return;
			}
			this.first = new HashMap<>();
			return;
		}
		this.first = new Object();
		this.second = new LinkedHashMap<>();
	}

	/**
	 * Kind 5 pairs a task source with the registry it must be removed from when the task
	 * completes.
	 */
	public MultiTaskHandler(o_2 pendingRegistry, wa.g_2 taskSource) {
		this.kind = 5;
		this.second = pendingRegistry;
		this.first = taskSource;
	}

	/**
	 * On completion, removes this handler's task source from the registry's b collection, whatever
	 * the task's result.
	 */
	@Override
	public final void a(Task task) {
		((o_2) this.second).b.remove((wa.g_2) this.first);
	}

	@Override
	public final Object a() {
		// Kind 9 applies a status bundle to a session, kind 10 cancels a list of packs, and any
		// other kind returns a z1_2 service after setting the states of two components.
		int taskKind = this.kind;
		if (taskKind != 9) {
			if (taskKind != 10) {
				Object service = ((y_2) this.first).a();
				Context context = ((d2_2) ((y_2) this.second)).a();
				z1_2 packManager = (z1_2) service;
				// Passes 4 for the extraction service component and 1 for the dialog wrapper
				// activity. Both components are looked up under the app's own package.
				androidx.activity.n_2.d(context.getPackageManager(),
						new ComponentName(context.getPackageName(),
						"com.google.android.play.core.oblanex.AssetPackExtractionService"), 4);
				int dialogWrapperValue = PlayCoreDialogWrapperActivity.b;
				androidx.activity.n_2.d(context.getPackageManager(),
						new ComponentName(context.getPackageName(),
						"com.google.android.play.core.common.PlayCoreDialogWrapperActivity"), 1);
				androidx.activity.n_2.q(packManager);
				return packManager;
			}
			z0_2 sessionStore = (z0_2) this.first;
			List packNames = (List) this.second;
			// Fetches sessions keyed by pack name through sessionStore.a, using an m_2 built with
			// the store and the requested names.
			Map sessionsByPack = (Map) sessionStore.a(new androidx.appcompat.widget.m_2(sessionStore, 13, packNames));
			HashMap statuses = new HashMap<>();
			for (String packName : (List<String>) packNames) {
				w0_2 session = (w0_2) sessionsByPack.get(packName);
				int status;
				// A requested pack with no session is reported with status 8.
				if (session == null) {
					status = 8;
				} else {
					v0_2 packState = session.c;
					int currentStatus = packState.c;
					// Only statuses 1, 2, 3 and 7 are switched to 6 and have the cancel work
					// queued; all other statuses are reported unchanged. For example, status 2 is
					// reported as 6, and status 4 stays 4.
					if (currentStatus == 1 || currentStatus == 7 || currentStatus == 2 || currentStatus == 3) {
						try {
							packState.c = 6;
							sessionStore.d.a().execute(new t0_2(sessionStore, 0, session));
							sessionStore.c.a(packName);
						} catch (m0_2 e) {
							Object[] args = {session.a, packName};
							z0_2.g.b(4, "Session %d with pack %s does not exist, no need to cancel.", args);
						}
					}
					status = packState.c;
				}
				statuses.put(packName, status);
			}
			return statuses;
		}
		z0_2 sessionStore = (z0_2) this.first;
		Bundle bundle = (Bundle) this.second;
		int sessionId = bundle.getInt("session_id");
		Boolean handled;
		// Session id 0 returns FALSE and ignores the bundle. Any other id returns TRUE after
		// either updating a known session or creating a new one.
		if (sessionId == 0) {
			handled = Boolean.FALSE;
		} else {
			HashMap sessions = sessionStore.e;
			Integer sessionKey = sessionId;
			if (sessions.containsKey(sessionKey)) {
				v0_2 packState = sessionStore.c(sessionId).c;
				// The key is built from "status" and the session's pack name through d8.a_2.b.
				int newStatus = bundle.getInt(d8.a_2.b("status", packState.a));
				boolean stale = f1_2.e(packState.c, newStatus);
				String packName = packState.a;
				// A stale update keeps the stored status and only notifies the listener again,
				// according to that status. Status 4 calls a(id, pack), 5 calls a(id), and 6 calls
				// b with a list of the one pack. Any other stored status does nothing here.
				if (stale) {
					Object[] args = {sessionKey, packState.c};
					z0_2.g.b(3, "Found stale update for session %s with status %d.", args);
					int staleStatus = packState.c;
					v_2<f2_2> listenerProvider = sessionStore.b;
					if (staleStatus == 4) {
						listenerProvider.a().a(sessionId, packName);
					} else if (staleStatus == 5) {
						listenerProvider.a().a(sessionId);
					} else if (staleStatus == 6) {
						listenerProvider.a().b(Arrays.asList(new String[]{packName}));
					}
				} else {
					packState.c = newStatus;
					// Statuses 4, 5 and 6 hand the session to sessionStore.a through v3.e_2 and
					// call c.a(packName). Other statuses keep the session and mark chunks instead.
					if (newStatus == 5 || newStatus == 6 || newStatus == 4) {
						sessionStore.a(new v3.e_2(sessionStore, sessionId));
						sessionStore.c.a(packName);
					} else {
						List<x0_2> slices = packState.e;
						int sliceCount = slices.size();
						for (int sliceIndex = 0; sliceIndex < sliceCount; sliceIndex++) {
							x0_2 slice = slices.get(sliceIndex);
							List chunkIntents = bundle.getParcelableArrayList(d8.a_2.g("chunk_intents",
									packName, slice.a));
							if (chunkIntents != null) {
								for (int chunkIndex = 0; chunkIndex < chunkIntents.size(); chunkIndex++) {
									// A chunk is marked only when its intent exists and carries
									// data. Positions in the intent list map one-to-one onto
									// slice.d.
									if (chunkIntents.get(chunkIndex) != null
											&& ((Intent) chunkIntents.get(chunkIndex)).getData() != null) {
										slice.d.get(chunkIndex).a = true;
									}
								}
							}
						}
					}
				}
			} else {
				String packName = z0_2.d(bundle);
				long packVersion = bundle.getLong(d8.a_2.b("pack_version", packName));
				int status = bundle.getInt(d8.a_2.b("status", packName));
				long totalBytes = bundle.getLong(d8.a_2.b("total_bytes_to_download", packName));
				List<String> sliceIds = bundle.getStringArrayList(d8.a_2.b("slice_ids", packName));
				// When no slice ids are present, the pack is created with no slices.
				if (sliceIds == null) {
					sliceIds = Collections.emptyList();
				}
				ArrayList slices = new ArrayList<>();
				for (String sliceId : sliceIds) {
					List chunkIntents = bundle.getParcelableArrayList(d8.a_2.g("chunk_intents", packName, sliceId));
					ArrayList chunks = new ArrayList<>();
					if (chunkIntents == null) {
						chunkIntents = Collections.emptyList();
					}
					for (Intent intent : (List<Intent>) chunkIntents) {
						// Each chunk records only whether its intent was non-null. Missing intent
						// lists give a slice with no chunks.
						chunks.add(new u0_2(intent != null));
					}
					String hash = bundle.getString(d8.a_2.g("uncompressed_hash_sha256", packName, sliceId));
					long size = bundle.getLong(d8.a_2.g("uncompressed_size", packName, sliceId));
					int patchFormat = bundle.getInt(d8.a_2.g("patch_format", packName, sliceId), 0);
					x0_2 slice;
					// A non-zero patch format means compression_format is not read and is stored
					// as 0. Otherwise compression_format defaults to 0, and patch format is 0.
					if (patchFormat != 0) {
						slice = new x0_2(sliceId, hash, size, chunks, 0, patchFormat);
					} else {
						int compressionFormat = bundle.getInt(d8.a_2.g("compression_format", packName, sliceId), 0);
						slice = new x0_2(sliceId, hash, size, chunks, compressionFormat, 0);
					}
					slices.add(slice);
				}
				v0_2 packState = new v0_2(packName, packVersion, status, totalBytes, slices);
				w0_2 session = new w0_2(sessionId, bundle.getInt("app_version_code"), packState);
				// Registers the new session under its id, so the next bundle for this id takes the
				// update path above.
				sessions.put(sessionId, session);
			}
			handled = Boolean.TRUE;
		}
		return handled;
	}

	@Override
	public final void b(ba.a_2.e_2 client, Object result) {
		// Both branches write the interface token, a callback wrapping the task source, and the
		// request into a fresh Parcel, then call C. Kind 6 uses p_2 with code 6. The default
		// branch uses ha.n_2, writes the request with oa.b_2.c plus a trailing null, and uses code
		// 2.
		switch (this.kind) {
			case 6: {
				ha.d_2 request = (ha.d_2) this.second;
				da.b_2 gmsClient = (r_2) client;
				wa.g_2 taskSource = (wa.g_2) result;
				p_2 callback = new p_2(taskSource);
				w7.a_2 service = (ha.i_2) gmsClient.w();
				Parcel parcel = Parcel.obtain();
				parcel.writeInterfaceToken(service.d);
				oa.b_2.d(parcel, callback);
				oa.b_2.d(parcel, request);
				service.C(parcel, 6);
				return;
			}
			default: {
				ha.a_2 request = (ha.a_2) this.second;
				da.b_2 gmsClient = (r_2) client;
				wa.g_2 taskSource = (wa.g_2) result;
				ha.n_2 callback = new ha.n_2(taskSource);
				w7.a_2 service = (ha.i_2) gmsClient.w();
				Parcel parcel = Parcel.obtain();
				parcel.writeInterfaceToken(service.d);
				oa.b_2.d(parcel, callback);
				oa.b_2.c(parcel, request);
				oa.b_2.d(parcel, null);
				service.C(parcel, 2);
				return;
			}
		}
	}

	@Override
	public final Object c() {
		return ((f8.i_2) this.first).c.m0((a8.k_2) this.second);
	}

	/**
	 * Stores the fields as given; unlike the int constructor, it builds no state from kind.
	 */
	public MultiTaskHandler(Object first, int kind, Object second) {
		this.kind = kind;
		this.first = first;
		this.second = second;
	}

	public MultiTaskHandler(r4.j_2 navController, zd.a_2 destinationStore) {
		this.kind = 12;
		this.first = navController;
		this.second = destinationStore;
	}

	public final boolean hasTask(@NonNull u5.l_2 workId) {
		boolean containsKey;
		// Every access to the kind-2 map is synchronized on the object in first, shared with
		// removeTask, getOrCreateTask and removeAllForWorkSpec.
		synchronized (this.first) {
			containsKey = ((Map) this.second).containsKey(workId);
		}
		return containsKey;
	}

	@Nullable
	public final Object getCurrentValue() {
		// Reads the current map snapshot without taking the lock. A negative index means this
		// thread never stored a value, so the result is null.
		k1.c_2 threadMap = (k1.c_2) ((AtomicReference) this.first).get();
		int index = threadMap.a(Thread.currentThread().getId());
		return index >= 0 ? threadMap.c[index] : null;
	}

	public final synchronized Map getTaskMap() {
		// The copy is made on the first call and then reused, so later changes to the map in first
		// do not show through.
		if (((Map) this.second) == null) {
			this.second = Collections.unmodifiableMap(new HashMap<>((Map) this.first));
		}
		return (Map) this.second;
	}

	public final void navigateIfChanged(r4.a_2 navigationAction) {
		Integer storedId = (Integer) ((zd.a_2) this.second).a.b("current_destination_holding_store_current_destination_id_state");
		u_2 destination = ((r4.j_2) this.first).f();
		Integer currentId = destination != null ? destination.h_3 : null;
		// When no id is stored yet, the current destination id is saved first, and that id may be
		// null, then navigation goes ahead. When an id is stored, navigation happens only if
		// hr.j_2.a(storedId, currentId) is true.
		if (storedId == null) {
			((zd.a_2) this.second).a.c("current_destination_holding_store_current_destination_id_state", currentId);
		} else if (!hr.j_2.a(storedId, currentId)) {
			return;
		}
		((r4.j_2) this.first).k(navigationAction);
	}

	@NonNull
	public final List removeAllForWorkSpec(@NonNull String workSpecId) {
		List removed;
		hr.j_2.f("workSpecId", workSpecId);
		synchronized (this.first) {
			Map map = (Map) this.second;
			// Matches are collected first and removed in a second loop. This way the map is not
			// changed while its entry set is being iterated.
			LinkedHashMap matching = new LinkedHashMap<>();
			for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
				if (hr.j_2.a(((u5.l_2) entry.getKey()).a, workSpecId)) {
					matching.put(entry.getKey(), entry.getValue());
				}
			}
			for (u5.l_2 workId : (Set<u5.l_2>) matching.keySet()) {
				((Map) this.second).remove(workId);
			}
			removed = q_2.p0((Iterable) matching.values());
		}
		return removed;
	}

	@Nullable
	public final s_2 removeTask(@NonNull u5.l_2 workId) {
		s_2 token;
		hr.j_2.f("id", workId);
		synchronized (this.first) {
			// Returns the removed token, or null when the id had no entry.
			token = (s_2) ((Map) this.second).remove(workId);
		}
		return token;
	}

	public final void setCurrentValue(Object value) {
		long id = Thread.currentThread().getId();
		// Writers lock on second so that two threads adding new slots at the same time cannot
		// overwrite each other's published map. Readers never take this lock.
		synchronized (this.second) {
			k1.c_2 threadMap = (k1.c_2) ((AtomicReference) this.first).get();
			int index = threadMap.a(id);
			int written;
			if (index < 0) {
				written = 0;
			} else {
				// A thread that already has a slot overwrites it in place in the current map.
				threadMap.c[index] = value;
				written = 1;
			}
			if (written == 0) {
				// No slot for this thread yet: publish a map that contains it.
				((AtomicReference) this.first).set(threadMap.b(id, value));
				vq.k_2 unit = vq.k_2.a;
				return;
			}
		}
	}

	@NonNull
	public final s_2 getOrCreateTask(@NonNull u5.l_2 workId) {
		s_2 token;
		synchronized (this.first) {
			Map map = (Map) this.second;
			Object existing = map.get(workId);
			// Creates and stores a token on the first request for an id. Later calls return that
			// same token until it is removed.
			if (existing == null) {
				existing = new s_2(workId);
				map.put(workId, existing);
			}
			token = (s_2) existing;
		}
		return token;
	}
}
